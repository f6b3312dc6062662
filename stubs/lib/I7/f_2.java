// Stand-in for cameraview's CameraStateOrchestrator, as R8 left it merged into CameraActivity; only the members the merged code names. Runs each job at once (a delayed one on the main thread later); the CameraView calls the jobs make hand the work to the real engine, which schedules it on its own thread.
package I7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class f_2 {
    /** schedule(name, dispatchExceptions, delay, job). */
    public void b(long delay, String name, Callable<?> job, boolean dispatchExceptions) {
        Runnable call = () -> {
            try {
                job.call();
            } catch (Exception e) {
                throw new RuntimeException(name, e);
            }
        };
        if (delay > 0L) {
            new Handler(Looper.getMainLooper()).postDelayed(call, delay);
        } else {
            call.run();
        }
    }

    /** scheduleStateful(name, state, job). */
    public void d(String name, c_2 state, Runnable job) {
        job.run();
    }
}
