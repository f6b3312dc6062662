// Stand-in for ML Kit's detector frame request, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.request;

public final class DetectionRequest {
    public final int width;
    public final int height;
    public final int format;
    /** 0..3 for 0, 90, 180, 270 degrees. */
    public final int rotationMode;
    public final long timestampMs;

    public DetectionRequest(int width, int height, int format, int rotationMode, long timestampMs) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.rotationMode = rotationMode;
        this.timestampMs = timestampMs;
    }
}
