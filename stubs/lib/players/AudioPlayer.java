// Stand-in for media3's ExoPlayerImpl, as R8 left it merged into VideoActivity; only the members the merged code names (the rest is z0.AudioPlayer).
package players;

import androidx.media3.exoplayer.ExoPlayer;

import mediaitem.MediaItemFactory;
import playerapi.PlayerControl;

public class AudioPlayer extends z0.AudioPlayer implements PlayerControl {
    public final AudioFocusManager audioFocus;

    public AudioPlayer(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.audioFocus = this.audioFocusManager;
    }

    @Override
    public void setMediaItem(MediaItemFactory mediaItem) {
        exoPlayer.setMediaItem(mediaItem.mediaItem);
    }
}
