// Stand-in for media3's ExoPlayerImpl, as R8 left it merged into VideoEditorActivity; only the members the merged code names. Forwards to a real ExoPlayer.
package z0;

import android.os.Looper;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import D.PlayerState;
import p0.D_2;

public class AudioPlayer extends ForwardingPlayer implements PlayerState {
    public final ExoPlayer exoPlayer;
    public final AudioFocusManager audioFocusManager;
    public final Listeners listeners;

    public AudioPlayer(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
        this.audioFocusManager = new AudioFocusManager();
        this.listeners = new Listeners(this);
    }

    /** Fails when the player is used off its application thread. */
    public void verifyThread() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** Applies play-when-ready as the audio focus command allows (-1: do not play). */
    public void updatePlayWhenReady(int playerCommand, int reason, boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady && playerCommand != AudioFocusManager.PLAYER_COMMAND_DO_NOT_PLAY);
    }

    @Override
    public void setMediaItem(D_2 mediaItem) {
        exoPlayer.setMediaItem(mediaItem.mediaItem);
    }

    /** Audio focus of a player built without audio attributes handling: focus is never requested. */
    public static class AudioFocusManager {
        public static final int PLAYER_COMMAND_DO_NOT_PLAY = -1;
        public static final int PLAYER_COMMAND_PLAY_WHEN_READY = 1;

        public int updateAudioFocus(int playbackState, boolean playWhenReady) {
            return playWhenReady ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
        }

        /** Same as {@link #updateAudioFocus(int, boolean)} (name used by the video viewer). */
        public int update(int playbackState, boolean playWhenReady) {
            return updateAudioFocus(playbackState, playWhenReady);
        }
    }

    /** The player's listener set. */
    public static final class Listeners {
        private final Player player;

        Listeners(Player player) {
            this.player = player;
        }

        public void add(Player.Listener listener) {
            player.addListener(listener);
        }
    }
}
