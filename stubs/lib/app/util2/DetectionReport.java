// Stand-in for ML Kit's aggregated detection report, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

public final class DetectionReport {
    public EventLogger logger;
    public ErrorCode errorCode;
    public boolean isFinal;

    public DetectionReport() {
    }
}
