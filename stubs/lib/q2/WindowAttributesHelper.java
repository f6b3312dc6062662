// Stand-in for the API 28 call R8 outlined out of CameraActivity (WindowManager.LayoutParams.layoutInDisplayCutoutMode); only the member the caller names.
package q2;

import android.view.WindowManager;

public final class WindowAttributesHelper {
    private WindowAttributesHelper() {
    }

    /** Lets the camera preview extend into the display cutout on the short edges. */
    public static void configure(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
