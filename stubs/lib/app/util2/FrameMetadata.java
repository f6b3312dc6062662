// Stand-in for ML Kit's logged detection metadata, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.util2;

import app.event.DialogPasscodeBinding;

public final class FrameMetadata {
    public final long elapsedMs;
    public final ErrorCode errorCode;
    public final String detectionInfo;
    public final boolean enabled;
    public final Boolean isFinal;
    public final Boolean isLatest;

    public FrameMetadata(DialogPasscodeBinding builder) {
        this.elapsedMs = builder.elapsedMs;
        this.errorCode = builder.errorCode;
        this.detectionInfo = builder.detectionInfo;
        this.enabled = builder.enabled;
        this.isFinal = builder.isFinal;
        this.isLatest = builder.isLatest;
    }
}
