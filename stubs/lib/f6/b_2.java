// Stand-in for com.google.android.datatransport.runtime.ForcedSender (its sender), as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package f6;

public class b_2 {
    /** transport */
    public e4.q_2 h;
}
