// Stand-in for retrofit2.DefaultCallAdapterFactory.ExecutorCallbackCall, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package O9;

public class k_2 {
    /** delegate */
    public k_2 b;
    private volatile boolean canceled;

    /** isCanceled() */
    public boolean D() {
        return canceled || (b != null && b.D());
    }
}
