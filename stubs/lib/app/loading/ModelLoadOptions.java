// Stand-in for ML Kit's model-load log builder, as R8 left it merged into custom.labeler.ModelLoadEvent; only the members the merged code names.
package app.loading;

import app.util2.EventLogger;

import java.util.List;

public final class ModelLoadOptions {
    public EventLogger logger;
    /** The logged error codes. */
    public List name;
    public String detectionInfo;
    public long startTimeMs;
    public long durationMs;

    public ModelLoadOptions() {
    }
}
