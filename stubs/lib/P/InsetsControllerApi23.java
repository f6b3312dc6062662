// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 23+, as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package P;

import android.view.Window;

public class InsetsControllerApi23 extends InsetsControllerBase {
    public InsetsControllerApi23(Window window) {
        super(window);
    }
}
