// Stand-in for ML Kit's detector status (load or run outcome), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.detector;

import app.errors.DetectionException;

public final class DetectionResult {
    public final boolean success;
    /** Why it failed; null on success, and may be null on failure. */
    public final DetectionException exception;

    public DetectionResult(boolean success, DetectionException exception) {
        this.success = success;
        this.exception = exception;
    }
}
