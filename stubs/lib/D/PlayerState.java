// Stand-in for media3's Player interface (setMediaItem), as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package D;

import p0.D_2;

public interface PlayerState {
    void setMediaItem(D_2 mediaItem);
}
