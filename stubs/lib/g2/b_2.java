// Stand-in for androidx.work.impl.constraints.ConstraintListener, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package g2;

public interface b_2 {
    /** onConstraintChanged(newValue) */
    void a(Object newValue);
}
