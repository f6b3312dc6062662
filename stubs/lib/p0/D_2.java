// Stand-in for media3's MediaItem (MediaItem.fromUri), as R8 left it merged into VideoEditorActivity; only the members the merged code names. Holds the real MediaItem.
package p0;

import androidx.media3.common.MediaItem;

public class D_2 {
    public final MediaItem mediaItem;

    public D_2(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /** MediaItem.fromUri(String). */
    public static D_2 a(String uri) {
        return new D_2(MediaItem.fromUri(uri));
    }
}
