// Stand-in for androidx.core's WindowInsetsControllerCompat base implementation, as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package P;

import android.view.Window;

public class InsetsControllerBase extends B0_2 {
    public InsetsControllerBase(Window window) {
        super(window);
    }

    public void setLightStatusBars(boolean light) {
        c(light);
    }
}
