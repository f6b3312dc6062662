// Stand-in for ML Kit's detection-metadata log builder, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.event;

import app.util2.ErrorCode;

public final class DialogPasscodeBinding {
    public long elapsedMs;
    public ErrorCode errorCode;
    public String detectionInfo;
    public boolean enabled;
    public Boolean isFinal;
    public Boolean isLatest;

    /** kind: the merged class's variant number. */
    public DialogPasscodeBinding(int kind) {
    }
}
