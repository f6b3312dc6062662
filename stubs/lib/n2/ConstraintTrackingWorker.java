// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker as R8 left it (lock y, areConstraintsUnmet z, future A made public), merged into app.dispatch.DispatchTask kind 26; only the members the merged code names. The real worker of work-runtime runs its own copy of that step.
package n2;

public class ConstraintTrackingWorker {
    /** lock */
    public final Object y = new Object();
    /** areConstraintsUnmet */
    public volatile boolean z;
    /** future */
    public final l2.j_2 A = new l2.j_2();
}
