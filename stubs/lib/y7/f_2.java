// Stand-in for the CameraView UI-thread runnables that follow takeVideo (kind 0: keep the screen on) and stopVideo (kind 1: let it turn off), as R8 left them merged into CameraActivity; only the members the merged code names.
package y7;

import com.otaliastudios.cameraview.CameraView;

public class f_2 implements Runnable {
    public final CameraView view;
    public final int kind;

    public f_2(CameraView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setKeepScreenOn(kind == 0);
    }
}
