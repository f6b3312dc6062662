// Stand-in for ML Kit's raw detector label, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.detector;

public final class DetectedLabel {
    public final String text;
    public final float confidence;
    public final int index;
    public final String id;

    public DetectedLabel(String text, float confidence, int index, String id) {
        this.text = text;
        this.confidence = confidence;
        this.index = index;
        this.id = id;
    }
}
