// Stand-in for media3's Player interface (setMediaItem), as R8 left it merged into VideoActivity; only the members the merged code names.
package playerapi;

import mediaitem.MediaItemFactory;

public interface PlayerControl {
    void setMediaItem(MediaItemFactory mediaItem);
}
