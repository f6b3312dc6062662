// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorkerKt, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package n2;

public final class a_2 {
    /** TAG */
    public static final String a = "WM-ConstrainedWorker";
}
