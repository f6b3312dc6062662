// Stand-in for ML Kit's logged model-load payload, as R8 left it merged into custom.labeler.ModelLoadEvent; only the members the merged code names.
package app.util2;

import app.loading.ModelLoadOptions;

import java.util.List;

public final class ModelEventPayload {
    public final EventLogger logger;
    public final List name;
    public final String detectionInfo;
    public final long startTimeMs;
    public final long durationMs;

    public ModelEventPayload(ModelLoadOptions builder) {
        this.logger = builder.logger;
        this.name = builder.name;
        this.detectionInfo = builder.detectionInfo;
        this.startTimeMs = builder.startTimeMs;
        this.durationMs = builder.durationMs;
    }
}
