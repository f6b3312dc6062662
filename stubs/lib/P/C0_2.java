// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 23+, as R8 left it merged into CameraActivity; only the members the merged code names.
package P;

import android.view.Window;

public class C0_2 extends B0_2 {
    public C0_2(Window window) {
        super(window);
    }
}
