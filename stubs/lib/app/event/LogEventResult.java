// Stand-in for ML Kit's built log event (event record plus its kind), as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.event;

import app.activity.ActivityLoginBinding;

public final class LogEventResult {
    public final ActivityLoginBinding event;
    public final int kind;

    public LogEventResult(ActivityLoginBinding event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
