package app.log;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.common.logging.LoggingDelegate;

/** Fresco's logger, asked whether a level is logged before App writes a warning. */
public final class CacheLogger {
    public static final LoggingDelegate logger = FLogDefaultLoggingDelegate.getInstance();

    private CacheLogger() {
    }
}
