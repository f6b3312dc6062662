// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 26+, as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package P;

import android.view.Window;

public class InsetsControllerApi26 extends InsetsControllerBase {
    public InsetsControllerApi26(Window window) {
        super(window);
    }
}
