// Stand-in for ML Kit's custom image labeler detector settings, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.detector;

import app.model.ModelSource;

public final class DetectorConfig {
    public final float threshold;
    public final int maxResults;
    public final ModelSource source;

    public DetectorConfig(float threshold, int maxResults, ModelSource source) {
        this.threshold = threshold;
        this.maxResults = maxResults;
        this.source = source;
    }
}
