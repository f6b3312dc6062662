// Stand-in for ML Kit's labeler log-record helpers, as R8 left them merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.factory;

import app.detector.DetectionResult;
import app.options.DetectorOptions;
import app.util2.EventLogger;

public final class DetectorFactory {
    private DetectorFactory() {
    }

    /** The options record logged with each event; extra is not used by this labeler (null). */
    public static EventLogger createEventLogger(DetectorOptions options, Object extra) {
        return new EventLogger(options.threshold, options.maxResults, options.source == null ? null : options.source.toString());
    }

    /** The logged form of a detector outcome. */
    public static String createDetectionInfo(DetectionResult result) {
        if (result.success) {
            return "success";
        }
        return result.exception == null ? "failure" : "failure: " + result.exception.getMessage();
    }
}
