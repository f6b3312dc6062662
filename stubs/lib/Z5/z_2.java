// Stand-in for a com.google.android.gms.tasks.OnCompleteListener lambda, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package Z5;

public class z_2 {
    public final b5.i_2 source;
    /** kind: the merged class's variant number. */
    public final int kind;

    public z_2(b5.i_2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
