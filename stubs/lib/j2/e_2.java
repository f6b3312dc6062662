// Stand-in for the callback lambda of retrofit2.DefaultCallAdapterFactory.ExecutorCallbackCall, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package j2;

public class e_2 {
    /** the call */
    public Object b;
}
