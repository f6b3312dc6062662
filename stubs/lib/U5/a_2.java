// Stand-in for com.google.firebase.concurrent.CustomThreadFactory, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package U5;

public class a_2 {
    /** priority */
    public int c;
    /** policy */
    public android.os.StrictMode.ThreadPolicy d;
}
