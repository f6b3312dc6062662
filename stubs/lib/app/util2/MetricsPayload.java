// Stand-in for ML Kit's logged labeler-detection payload, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.util2;

import app.dialogs.PurchaseDialogBinding;

public final class MetricsPayload {
    public final FrameMetadata metadata;
    public final ImageInfo imageInfo;
    public final EventLogger logger;
    public final int labelCount;
    public final Integer firstLabelIndex;

    public MetricsPayload(PurchaseDialogBinding builder) {
        this.metadata = builder.metadata;
        this.imageInfo = builder.imageInfo;
        this.logger = builder.logger;
        this.labelCount = builder.labelCount;
        this.firstLabelIndex = builder.firstLabelIndex;
    }
}
