// Stand-in for androidx.work.impl.TimeLimiter, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package X4;

public class Q_2 {
    /** launcher */
    public Object c;
}
