// Stand-in for Fresco's com.facebook.common.logging.FLog under the names R8 left merged into app.chat.util.ChatDelegate; only the members the merged code names (they forward to the real FLog).
package logging;

public final class FLog {
    private FLog() {
    }

    public static void verbose(Class<?> cls, String format, Object arg) {
        com.facebook.common.logging.FLog.v(cls, format, arg);
    }

    public static void warn(Class<?> cls, String format, Object arg1, Object arg2, Object arg3) {
        com.facebook.common.logging.FLog.w(cls, format, arg1, arg2, arg3);
    }
}
