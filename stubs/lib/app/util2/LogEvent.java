// Stand-in for ML Kit's lazily built log event, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

import app.event.LogEventResult;

public interface LogEvent {
    LogEventResult build();
}
