// Stand-in for com.google.android.datatransport.runtime.TransportImpl, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package e4;

public class q_2 {
    /** transportContext */
    public j_2 a;
}
