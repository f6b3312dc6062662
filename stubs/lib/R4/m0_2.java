// Stand-in for com.google.android.datatransport.runtime.logging.Logging, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package R4;

public final class m0_2 {
    /** getTag(tag) */
    public static String c(String tag) {
        return "TRuntime." + tag;
    }
}
