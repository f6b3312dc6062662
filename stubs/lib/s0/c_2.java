// Stand-in for a string helper of androidx.media3.common.util, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package s0;

public final class c_2 {
    /** Concatenation of the two strings. */
    public static String i(String first, String second) {
        return first + second;
    }
}
