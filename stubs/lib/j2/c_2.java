// Stand-in for androidx.work.impl.WorkLauncher, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package j2;

public interface c_2 {
    /** stopWork(token, reason) */
    void w(b2.k_2 token, int reason);
}
