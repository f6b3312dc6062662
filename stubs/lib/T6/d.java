// Stand-in for com.google.firebase.concurrent.DelegatingScheduledExecutorService completer holder, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package T6;

public class d {
    /** completer */
    public Object a;
}
