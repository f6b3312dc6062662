// Stand-in for androidx.media3.common.util.Util (its SDK_INT), as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package s0;

public final class y_2 {
    /** SDK_INT */
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
