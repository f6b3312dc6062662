// Stand-in for androidx.work.impl.ExecutionListener, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package b2;

public interface c_2 {
    /** onExecuted(id, needsReschedule) */
    void b(j2.j_2 id, boolean needsReschedule);
}
