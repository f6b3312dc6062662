package display;

import android.view.WindowManager;

/** Lets full-screen content extend into the display cutout (notch) on the short edges. API 28+. */
public final class CutoutHelper {
    private CutoutHelper() {
    }

    public static void applyCutout(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
