// Stand-in for ML Kit's MlKitException (com.google.mlkit.common), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.errors;

public final class DetectionException extends Exception {
    public final int code;

    public DetectionException(String message, int code) {
        super(message);
        this.code = code;
    }
}
