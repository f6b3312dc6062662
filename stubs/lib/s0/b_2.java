// Stand-in for androidx.media3.common.util.Assertions / Log, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package s0;

public final class b_2 {
    /** checkState(expression) */
    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Log.e(tag, message, throwable) */
    public static void q(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
