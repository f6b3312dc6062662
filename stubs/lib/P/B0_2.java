// Stand-in for androidx.core's WindowInsetsControllerCompat implementation (Impl20, the base), as R8 left it merged into CameraActivity; only the members the merged code names.
package P;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class B0_2 {
    public final Window window;

    public B0_2(Window window) {
        this.window = window;
    }

    /** setAppearanceLightStatusBars: true = dark status bar icons for a light bar. */
    public void c(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
