// Stand-in for ML Kit's ImageLabel (com.google.mlkit.vision.label), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.label;

public final class ImageLabel {
    public final float confidence;
    public final int index;
    public final String text;
    public final String id;

    public ImageLabel(float confidence, int index, String text, String id) {
        this.confidence = confidence;
        this.index = index;
        this.text = text;
        this.id = id;
    }
}
