// Stand-in for cameraview's CameraOrchestrator job wrapper (a Runnable run as a scheduled job, kind 0), as R8 left it merged into CameraActivity; only the members the merged code names.
package I7;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Object> {
    public final int kind;
    public final Runnable runnable;

    public a_2(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public Object call() {
        runnable.run();
        return null;
    }
}
