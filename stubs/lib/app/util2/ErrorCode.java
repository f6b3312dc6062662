// Stand-in for ML Kit's logged error-code enum, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

public enum ErrorCode {
    NO_ERROR(0),
    UNKNOWN_ERROR(1);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
