// Stand-in for ML Kit's input-image info log builder, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.emoji;

import app.util2.ImageFormat;

public final class EmojiHistory {
    public ImageFormat format;
    public int size;

    /** kind: the merged class's variant number. */
    public EmojiHistory(int kind) {
    }
}
