// Stand-in for androidx.work.Logger, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package a2;

public class r_2 {
    private static final r_2 INSTANCE = new r_2();

    /** get() */
    public static r_2 d() {
        return INSTANCE;
    }

    /** debug(tag, message) */
    public void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
