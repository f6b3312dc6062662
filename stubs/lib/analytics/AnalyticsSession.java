// Stand-in for the Firebase Analytics event logger of one client, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package analytics;

import android.os.Bundle;
import android.util.Log;

/** Logs events for its client. No analytics backend is linked, so events go to the log. */
public class AnalyticsSession {
    public final Object client;

    public AnalyticsSession(Object client) {
        this.client = client;
    }

    public void logEvent(String origin, String name, Bundle params, boolean checkConsent, boolean notifyListeners,
            long timestampMillis) {
        Log.d("FA", "Logging event (origin " + origin + ") " + name + " at " + timestampMillis + ": " + params);
    }
}
