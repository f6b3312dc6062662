// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 21+, as R8 left it merged into VideoActivity; only the members the merged code names.
package viewcompat;

import android.view.Window;

import P.InsetsControllerBase;

public class ControllerApi21 extends InsetsControllerBase {
    public ControllerApi21(Window window) {
        super(window);
    }
}
