/*
 * Listens to a media3 player for one of two video screens, chosen by kind: 0 for a VideoActivity,
 * any other value for a VideoEditorActivity. Of all the Player.Listener callbacks, only
 * onPlaybackStateChanged does any work. On state 3 it hides the player view's controller when the
 * view's tag is Boolean.FALSE, then sets the tag to TRUE. Every other override reads kind and
 * returns, so those events change nothing here.
 */
package app.chat.ui;

import androidx.media3.ui.PlayerView;

import com.jalriren.chat.dating.messenger.view.VideoActivity;
import com.jalriren.chat.dating.messenger.view.VideoEditorActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.text.CueGroup;
import z6.MediaItemBinding;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import bindings.VideoBinding;

public final class VideoPlaybackListener implements Player.Listener {
    /**
     * 0 casts the target to VideoActivity and anything else to VideoEditorActivity. A mismatch
     * fails with ClassCastException on the first state-3 event, not at construction.
     */
    public final int kind;
    /**
     * Held as a BaseContactActivity and cast to the concrete screen only inside
     * onPlaybackStateChanged.
     */
    public final BaseContactActivity target;

    /**
     * Takes the activity first and the kind second.
     */
    public VideoPlaybackListener(BaseContactActivity baseContactActivity, int kind) {
        this.kind = kind;
        this.target = baseContactActivity;
    }

    // No-op handlers; none of them is called.
    private final void ignoreSkipSilenceChange(boolean enabled) {}

    private final void dropSkipSilenceChange(boolean enabled) {}

    private final void ignorePlayingChange(boolean playing) {}

    private final void ignoreMediaItemTransition(MediaItem mediaItem, int reason) {}

    private final void dropMediaItemTransition(MediaItem mediaItem, int reason) {}

    private final void ignoreMediaMetadata(MediaMetadata metadata) {}

    private final void dropMediaMetadata(MediaMetadata metadata) {}

    private final void ignoreDeviceInfo(DeviceInfo info) {}

    private final void dropDeviceInfo(DeviceInfo info) {}

    private final void ignoreDeviceVolume(int volume, boolean muted) {}

    private final void dropDeviceVolume(int volume, boolean muted) {}

    private final void ignoreAvailableCommands(Player.Commands commands) {}

    private final void dropAvailableCommands(Player.Commands commands) {}

    private final void ignoreRepeatMode(int mode) {}

    private final void dropRepeatMode(int mode) {}

    private final void ignorePlayerError(PlaybackException error) {}

    private final void dropPlayerError(PlaybackException error) {}

    private final void ignorePlayerErrorChange(PlaybackException error) {}

    private final void dropPlayerErrorChange(PlaybackException error) {}

    private final void ignorePlayWhenReady(int reason, boolean playWhenReady) {}

    private final void ignorePlaybackParameters(PlaybackParameters parameters) {}

    private final void dropPlayWhenReady(int reason, boolean playWhenReady) {}

    private final void dropPlaybackParameters(PlaybackParameters parameters) {}

    private final void ignorePositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

    private final void dropPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

    private final void ignoreRenderedFirstFrame() {}

    private final void dropRenderedFirstFrame() {}

    private final void ignoreSuppressionReason(int reason) {}

    private final void dropSuppressionReason(int reason) {}

    private final void dropPlayingChange(boolean playing) {}

    private final void ignoreCueList(List cues) {}

    private final void ignoreLoadingChange(boolean loading) {}

    private final void ignoreCues(CueGroup cueGroup) {}

    private final void dropLoadingChange(boolean loading) {}

    private final void ignoreShuffleModeChange(boolean enabled) {}

    private final void ignoreSurfaceSize(int width, int height) {}

    private final void dropCueList(List cues) {}

    private final void dropSurfaceSize(int width, int height) {}

    private final void ignoreAudioSessionId(int sessionId) {}

    private final void dropAudioSessionId(int sessionId) {}

    private final void ignoreTrackSelectionParameters(TrackSelectionParameters parameters) {}

    private final void dropCues(CueGroup cueGroup) {}

    private final void dropTrackSelectionParameters(TrackSelectionParameters parameters) {}

    private final void ignoreTracks(Tracks tracks) {}

    private final void ignoreAudioAttributes(AudioAttributes attributes) {}

    private final void dropTracks(Tracks tracks) {}

    private final void dropAudioAttributes(AudioAttributes attributes) {}

    private final void ignoreVideoSize(VideoSize size) {}

    private final void dropVideoSize(VideoSize size) {}

    private final void dropShuffleModeChange(boolean enabled) {}

    /**
     * Cue events in both forms, this CueGroup one and the List one below, have no effect, so this
     * listener displays no subtitles.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {
        int kind = this.kind;
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        int kind = this.kind;
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        int kind = this.kind;
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        int kind = this.kind;
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
        int kind = this.kind;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        int kind = this.kind;
    }

    /**
     * Seeks and other position jumps are ignored; they neither bring the controller back nor hide
     * it.
     */
    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        int kind = this.kind;
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        int kind = this.kind;
    }

    /**
     * Player errors, here and in onPlayerError, get no reaction from this listener.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        int kind = this.kind;
    }

    @Override
    public final void onRepeatModeChanged(int mode) {
        int kind = this.kind;
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        int kind = this.kind;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        int kind = this.kind;
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
        int kind = this.kind;
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
        int kind = this.kind;
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        int kind = this.kind;
    }

    /**
     * Loading changes are ignored; only the playback state drives the controller.
     */
    @Override
    public final void onIsLoadingChanged(boolean loading) {
        int kind = this.kind;
    }

    @Override
    public final void onRenderedFirstFrame() {
        int kind = this.kind;
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        int kind = this.kind;
    }

    @Override
    public final void onCues(List cues) {
        int kind = this.kind;
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        int kind = this.kind;
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        int kind = this.kind;
    }

    /**
     * Play and pause toggles do nothing here, so pausing after the first hide leaves the tag at
     * TRUE.
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        int kind = this.kind;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        int kind = this.kind;
    }

    // On state 3 the controller is hidden once; the player view's tag records that it was done.
    @Override
    public final void onPlaybackStateChanged(int state) {
        // Both branches do the same work against different bindings: VideoActivity uses
        // VideoBinding and VideoEditorActivity uses MediaItemBinding.
        switch (kind) {
            case 0:
                // Any other state returns without touching the view.
                if (state == 3) {
                    VideoActivity videoActivity = (VideoActivity) this.target;
                    // The binding is read again before each use, and each read throws
                    // UninitializedPropertyAccessException if it has not been set yet.
                    VideoBinding binding = videoActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // areEqual with Boolean.FALSE means a null or TRUE tag skips the hide, so the
                    // tag must have been set to FALSE beforehand. For example, a FALSE tag and
                    // state 3 hide the controller and set TRUE; a later state 3, such as after
                    // buffering, finds TRUE and leaves the controller alone.
                    if (Intrinsics.areEqual(((PlayerView) binding.playerView).getTag(), Boolean.FALSE)) {
                        VideoBinding binding2 = videoActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView controller = (PlayerView) binding2.playerView;
                        // The hide call is skipped when the player view is null.
                        if (controller != null) {
                            controller.hideController();
                        }
                        VideoBinding binding3 = videoActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Recording TRUE means the hide happens once, until the tag is set back to
                        // FALSE.
                        Boolean done = Boolean.TRUE;
                        ((PlayerView) binding3.playerView).setTag(done);
                    }
                }
                return;
            default:
                // The editor screen follows the same rule with its own binding.
                if (state == 3) {
                    VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.target;
                    MediaItemBinding binding = videoEditorActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // As above, only a FALSE tag lets the hide run.
                    if (Intrinsics.areEqual(((PlayerView) binding.playerView).getTag(), Boolean.FALSE)) {
                        MediaItemBinding binding2 = videoEditorActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView controller = (PlayerView) binding2.playerView;
                        if (controller != null) {
                            controller.hideController();
                        }
                        MediaItemBinding binding3 = videoEditorActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Boolean done = Boolean.TRUE;
                        ((PlayerView) binding3.playerView).setTag(done);
                    }
                }
                return;
        }
    }

    /**
     * Changes in available commands are ignored as well.
     */
    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        int kind = this.kind;
    }

    /**
     * Video size changes are ignored; the player view is not resized from here.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        int kind = this.kind;
    }
}
