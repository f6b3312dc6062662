// Stand-in for Play services' TelemetryData, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.support;

import java.util.List;

public final class LogRequest {
    public final int version;
    public final List events;

    public LogRequest(int version, List events) {
        this.version = version;
        this.events = events;
    }
}
