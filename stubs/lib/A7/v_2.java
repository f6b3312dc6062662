// Stand-in for cameraview's CameraEngine "stop video" job (kind 1), as R8 left it merged into CameraActivity; only the members the merged code names.
package A7;

public class v_2 implements Runnable {
    public final x_2 engine;
    public final int kind;

    public v_2(x_2 engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void run() {
        engine.view.stopVideo();
    }
}
