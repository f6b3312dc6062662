// Stand-in for androidx.work.impl.model.WorkGenerationalId, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package j2;

public class j_2 {
    /** workSpecId */
    public final String a;
    /** generation */
    public final int b;

    public j_2(String workSpecId, int generation) {
        this.a = workSpecId;
        this.b = generation;
    }
}
