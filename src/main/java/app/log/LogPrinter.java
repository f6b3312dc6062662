package app.log;

/** Writes one message through Fresco's logger at the given android.util.Log level. */
public final class LogPrinter {
    private LogPrinter() {
    }

    public static void log(int priority, String tag, String message) {
        CacheLogger.logger.log(priority, tag, message);
    }
}
