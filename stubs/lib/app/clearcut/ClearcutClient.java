// Stand-in for Play services' TelemetryLoggingClient, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.clearcut;

import android.content.Context;
import android.util.Log;

import app.support.LogRequest;
import app.work.ContactUpdate2;

/**
 * Play services telemetry is not present here: a request is written to the log and its task
 * completes at once.
 */
public final class ClearcutClient {
    public final Context context;

    public ClearcutClient(Context context) {
        this.context = context;
    }

    public ContactUpdate2 send(LogRequest request) {
        Log.d("TelemetryLogging", "telemetry not sent: " + request.events.size() + " event(s)");
        ContactUpdate2 task = new ContactUpdate2();
        task.setResult(null);
        return task;
    }
}
