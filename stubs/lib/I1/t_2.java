// Stand-in for androidx.room.TransactionExecutor, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package I1;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class t_2 {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public t_2(Executor executor) {
        this.executor = executor;
    }

    /** scheduleNext() */
    public synchronized void d() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
