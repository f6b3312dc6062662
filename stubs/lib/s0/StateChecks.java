// Stand-in for media3's Assertions (checkState), as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package s0;

import androidx.media3.common.util.Assertions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
