// Stand-in for ML Kit's Firelog event logger (com.google.mlkit.common.sdkinternal), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

import android.util.Log;

import app.event.LogEventResult;

/**
 * ML Kit's usage logging has no service here: events are built and written to the log only.
 */
public final class TaskDispatcher {
    private static final String TAG = "MlKitLogger";

    public TaskDispatcher() {
    }

    public void log(LogEvent event, EventCode code) {
        try {
            LogEventResult built = event.build();
            Log.d(TAG, "event " + code + " built (" + built.kind + ")");
        } catch (RuntimeException e) {
            Log.w(TAG, "event " + code + " not built", e);
        }
    }

    /** A detection outcome sent apart from the event, see ReportTask. */
    public void report(DetectionReport report, long elapsedMs) {
        Log.d(TAG, "detection " + report.errorCode + " final=" + report.isFinal + " in " + elapsedMs + " ms");
    }
}
