// Stand-in for media3's MediaItem (MediaItem.fromUri), as R8 left it merged into VideoActivity; only the members the merged code names. Holds the real MediaItem.
package mediaitem;

import androidx.media3.common.MediaItem;

import p0.D_2;

public class MediaItemFactory extends D_2 {
    public MediaItemFactory(MediaItem mediaItem) {
        super(mediaItem);
    }

    public static MediaItemFactory fromUri(String uri) {
        return new MediaItemFactory(MediaItem.fromUri(uri));
    }
}
