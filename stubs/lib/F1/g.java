// Stand-in for androidx.core.os.HandlerCompat (as used by androidx.profileinstaller), as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package F1;

public final class g {
    /** createAsync(looper) */
    public static android.os.Handler a(android.os.Looper looper) {
        return android.os.Handler.createAsync(looper);
    }
}
