// Stand-in for com.google.android.gms.tasks.Task, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package b5;

import java.util.concurrent.Executor;

public abstract class p_2 {
    /** addOnCompleteListener(executor, listener) */
    public abstract p_2 e(Executor executor, Object listener);
}
