// Stand-in for ML Kit's LocalModel (com.google.mlkit.common.model), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.model;

/**
 * Where the labeling model file is: an asset path or an absolute file path.
 */
public final class ModelSource {
    public final String assetFilePath;
    public final String absoluteFilePath;

    public ModelSource(String assetFilePath, String absoluteFilePath) {
        this.assetFilePath = assetFilePath;
        this.absoluteFilePath = absoluteFilePath;
    }

    @Override
    public String toString() {
        return "LocalModel{assetFilePath=" + assetFilePath + ", absoluteFilePath=" + absoluteFilePath + "}";
    }
}
