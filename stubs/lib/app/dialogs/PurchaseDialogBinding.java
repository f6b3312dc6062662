// Stand-in for ML Kit's labeler-detection log builder, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.dialogs;

import app.util2.EventLogger;
import app.util2.FrameMetadata;
import app.util2.ImageInfo;

public final class PurchaseDialogBinding {
    public FrameMetadata metadata;
    public ImageInfo imageInfo;
    public EventLogger logger;
    public int labelCount;
    /** Null while not set. */
    public Integer firstLabelIndex;

    /** kind, flag: the merged class's constructor arguments. */
    public PurchaseDialogBinding(int kind, byte flag) {
    }
}
