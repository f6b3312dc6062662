// Stand-in for com.google.android.datatransport.runtime.TransportContext, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package e4;

public class j_2 {
    public final b4.d priority;

    public j_2(b4.d priority) {
        this.priority = priority;
    }

    /** withPriority(priority) */
    public j_2 b(b4.d priority) {
        return new j_2(priority);
    }
}
