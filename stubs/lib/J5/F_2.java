// Stand-in for com.google.common.collect.ImmutableList.Builder, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package J5;

import java.util.ArrayList;

public class F_2 {
    private final ArrayList items = new ArrayList();

    /** build() */
    public Z_2 i() {
        return new Z_2(new ArrayList(items));
    }
}
