// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package h2;

public class f_2 {
    /** currentState */
    public Object e;
}
