// Stand-in for androidx.work.impl.model.WorkSpecKt, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package R4;

public final class m4_2 {
    /** generationalId(workSpec): a WorkGenerationalId as is, or the id of anything else with generation 0. */
    public static j2.j_2 a(Object workSpec) {
        if (workSpec instanceof j2.j_2) {
            return (j2.j_2) workSpec;
        }
        return new j2.j_2(String.valueOf(workSpec), 0);
    }
}
