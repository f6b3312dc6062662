// Stand-in for ML Kit's CustomImageLabelerOptions (com.google.mlkit.vision.label.custom), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.options;

import app.model.ModelSource;

public final class DetectorOptions {
    /** The model the labeler runs. */
    public final ModelSource source;
    /** Labels below this confidence are dropped. */
    public final float threshold;
    /** At most this many labels are returned. */
    public final int maxResults;

    public DetectorOptions(ModelSource source, float threshold, int maxResults) {
        this.source = source;
        this.threshold = threshold;
        this.maxResults = maxResults;
    }
}
