// Stand-in for ML Kit's detector response, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.detector;

import java.util.List;

public final class DetectionResponse {
    public final DetectionResult result;
    /** DetectedLabel items, best first. */
    public final List labels;
    public final boolean isFinal;

    public DetectionResponse(DetectionResult result, List labels, boolean isFinal) {
        this.result = result;
        this.labels = labels;
        this.isFinal = isFinal;
    }
}
