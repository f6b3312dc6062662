// Stand-in for cameraview's CameraEngine "take video" job (video into a file), as R8 left it merged into CameraActivity; only the members the merged code names.
package A7;

import java.io.File;

import y7.l_2;

public class c_2 implements Runnable {
    public final x_2 engine;
    public final File file;
    public final l_2 result;

    public c_2(x_2 engine, File file, l_2 result) {
        this.engine = engine;
        this.file = file;
        this.result = result;
    }

    @Override
    public void run() {
        engine.view.takeVideo(file);
    }
}
