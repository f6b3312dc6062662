// Stand-in for androidx.work.impl.utils.WorkForegroundRunnable, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package k2;

public class q_2 {
    /** The worker whose foreground info is asked for. */
    public interface Worker {
        /** getForegroundInfoAsync() */
        Object a();
    }

    /** future */
    public b2.s_2.ResultFuture a = new b2.s_2.ResultFuture();
    /** worker */
    public Worker w;
}
