// Stand-in for cameraview's CameraEngine "take picture" job (kind 0), as R8 left it merged into CameraActivity; only the members the merged code names.
package A7;

import y7.j_2;

public class w_2 implements Runnable {
    public final x_2 engine;
    public final j_2 result;
    public final boolean metering;
    public final int kind;

    public w_2(x_2 engine, j_2 result, boolean metering, int kind) {
        this.engine = engine;
        this.result = result;
        this.metering = metering;
        this.kind = kind;
    }

    @Override
    public void run() {
        // CameraView.takePicture() takes the picture with its own metering option (the value held here).
        engine.view.takePicture();
    }
}
