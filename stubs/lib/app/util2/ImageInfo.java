// Stand-in for ML Kit's logged input-image info, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.util2;

import app.emoji.EmojiHistory;

public final class ImageInfo {
    public final ImageFormat format;
    public final int size;

    public ImageInfo(EmojiHistory builder) {
        this.format = builder.format;
        this.size = builder.size;
    }
}
