/*
 * Binds an ExoPlayer to one chat message's waveform seek bar, duration text and play button.
 * loadAudio builds a MediaItem whose media id is the message uid, prepares it, seeks to the saved
 * position and starts playing. As a Player.Listener, onIsPlayingChanged then flips the message's
 * playing flag, swaps the button icon, and starts or cancels the coroutine that runs progressLoop.
 * isCurrentAudio matches the player's current media id against the message uid, so the id set in
 * loadAudio and the message field must stay in step.
 */
package app.chat.recording;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import app.chat.util.ChatDelegate;
import com.masoudss.lib.WaveformSeekBar;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AudioPlaybackController implements Player.Listener {

    public final WaveformSeekBar seekBar;
    public final TextView durationView;
    public final ImageView playButton;
    public final Player player;

    public String audioUrl;
    /**
     * Holds at most one running progress loop; startUpdatingPosition cancels the old job before
     * launching a new one.
     */
    public Job playbackJob;
    /**
     * May be null, in which case loadAudio uses an empty media id and starts from position 0.
     */
    public Message message;

    public AudioPlaybackController(ExoPlayer player, WaveformSeekBar seekBar, ImageView ImageView, TextView textView) {
        this.player = player;
        this.seekBar = seekBar;
        this.playButton = ImageView;
        this.durationView = textView;

        this.seekBar.setOnProgressChanged(new ChatDelegate(this));
    }

    public void loadAudio(String url) {
        List streamKeys = Collections.emptyList();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;

        // A null URL is turned into an empty string so Uri.parse never receives null.
        Uri parsed = Uri.parse(url == null ? "" : url);

        String id;
        if (message == null || (id = message.getUid()) == null) {
            id = "";
        }

        MediaItem mediaItem = new MediaItem.Builder().setMediaId(id).setUri(parsed)
                .setStreamKeys(streamKeys).setRequestMetadata(requestMetadata).build();

        Player basePlayer = player;

        basePlayer.setMediaItem(mediaItem);
        basePlayer.prepare();

        long seekTo = 0;
        if (message != null) {
            seekTo = message.getPlayPosition();
        }

        // A saved position within 250 of the seek bar's maximum restarts from 0. For example, with
        // a max of 10000, a saved 9800 is above 9750 so playback seeks to 0, while a saved 9700
        // seeks to 9700.
        basePlayer.seekTo(!(seekTo > seekBar.getMaxProgress() - 250) ? seekTo : 0L);

        // start playback
        basePlayer.play();
    }

    public void startUpdatingPosition() {
        Job job = playbackJob;
        if (job != null) {
            job.cancel(null);
        }

        Context context = seekBar.getContext();
        // A loop is launched only when the seek bar's context is an AppCompatActivity, scoped to
        // that activity's lifecycle. Otherwise playbackJob keeps the job that was just cancelled.
        if (context instanceof AppCompatActivity) {
            playbackJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ProgressLoopKt.progressLoop(this, completion));
        }
    }

    public boolean isCurrentAudio() {
        Player basePlayer = this.player;

        Timeline timeline = basePlayer.getCurrentTimeline();

        MediaItem currentMediaItem = null;

        // An empty timeline leaves the current media id null.
        if (!timeline.isEmpty()) {
            currentMediaItem = timeline.getWindow(basePlayer.getCurrentMediaItemIndex(), new Timeline.Window()).mediaItem;
        }

        String currentMediaId = null;

        if (currentMediaItem != null) {
            currentMediaId = currentMediaItem.mediaId;
        }

        String messageUid = null;

        if (this.message != null) {
            messageUid = this.message.getUid();
        }

        // Objects.equals treats two nulls as a match, so an empty player with no message or no uid
        // counts as current.
        return Objects.equals(currentMediaId, messageUid);
    }

    // The player holds this message's audio, so a seek on the waveform can move playback.
    public boolean isPrepared() {
        return isCurrentAudio() && player.getPlaybackState() != Player.STATE_IDLE;
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        // Playing-state changes are ignored unless the player holds this message's audio.
        if (isCurrentAudio()) {
            if (playing) {
                if (message != null) {
                    message.setPlaying(true);
                }

                playButton.setImageResource(2131231392);

                startUpdatingPosition();
            } else if (message != null && message.isPlaying()) {
                if (message != null) {
                    message.setPlaying(false);
                }

                playButton.setImageResource(2131231396);

                Job job = playbackJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        }
    }

}
