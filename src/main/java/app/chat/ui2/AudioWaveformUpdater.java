/*
 * Fills an audio message's row once its amplitudes have been decoded, and runs as a coroutine body
 * that never suspends. It colors the duration text, play button, loading indicator and waveform,
 * loads the samples and length into the waveform, and shows the play button. It then hands the URI
 * and message to the holder's playback controller. If that controller's audio is the current one,
 * it syncs the seek bar and play icon with the live player. The holder's waveformReady flag, the
 * controller's audioUrl and message fields, and the shared URI reference are the state this code
 * reads and writes.
 */
package app.chat.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import app.chat.recording.AudioPlaybackController;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import app.util2.TimeFormatter;

import androidx.media3.common.Player;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import linc.com.amplituda.AmplitudaResult;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.masoudss.lib.WaveformSeekBar;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.messenger.model.entity.Message;

import java.util.List;

public final class AudioWaveformUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AmplitudaResult amplitudes; // field of type AmplitudaResult
    public final Message message; // field of type Message
    public final AudioMessageViewHolder viewModel;
    public final Ref.ObjectRef uri;

    /**
     * Captures the holder, the message, the decoded amplitudes and a shared reference holding the
     * audio URI. The arity of 2 matches the scope and continuation passed to invoke.
     */
    public AudioWaveformUpdater(AudioMessageViewHolder holder, Message msg, AmplitudaResult amplitudes, Ref.ObjectRef uri, Continuation continuation) {
        super(2, continuation);
        this.viewModel =holder;
        this.message =msg;
        this.amplitudes = amplitudes;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AmplitudaResult amplitudes = this.amplitudes;
        Ref.ObjectRef uri = this.uri;
        // Builds a fresh instance with the same captured values, bound to the given continuation,
        // so each launch runs its own copy of the body.
        return new AudioWaveformUpdater(viewModel, message, amplitudes, uri, continuation);
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        AudioWaveformUpdater updater = (AudioWaveformUpdater) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        updater.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure result; otherwise the body goes on.
        ResultKt.throwOnFailure(obj);

        int defaultMode = AudioMessageViewHolder.DEFAULT_MODE;
        AudioMessageViewHolder holder = viewModel;
        Message msg = message;

        TextView durationText = holder.durationText;
        int textColor = msg.getTextColor();
        WaveformSeekBar waveform = holder.waveform;
        ImageView playButton = holder.playButton;

        CircularProgressIndicator indicator = holder.loadingIndicator;
            // -100 means the message has no own text color, so the adapter's colors are used
            if (textColor != -100) {
                durationText.setTextColor(textColor);
                playButton.setImageTintList(ColorStateList.valueOf(textColor));
                if(indicator != null) indicator.setIndicatorColor(textColor);
                waveform.setMarkerColor(textColor);
            } else {
                // With no per-message color, a transfer value of 1 picks the adapter's primary
                // text color and any other value picks the secondary one. The chosen color is also
                // stored in textColor for the marker and background calls below.
                byte transfer = msg.getTransfer();
                if (transfer == 1) {
                    MessageAdapter adapter = holder.listener;
                    durationText.setTextColor(adapter.textColorPrimary);
                    textColor = adapter.textColorPrimary;
                    playButton.setImageTintList(ColorStateList.valueOf(textColor));
                    if(indicator != null) indicator.setIndicatorColor(textColor);
                    waveform.setMarkerColor(textColor);
                } else {
                    MessageAdapter adapter = holder.listener;
                    durationText.setTextColor(adapter.textColorSecondary);
                    textColor = adapter.textColorSecondary;
                    playButton.setImageTintList(ColorStateList.valueOf(textColor));
                    if(indicator != null) indicator.setIndicatorColor(textColor);
                    waveform.setMarkerColor(textColor);
                }
            }

        waveform.setMarkerTextColor(textColor);
        waveform.setWaveBackgroundColor(textColor);
        // Max progress is the audio length in milliseconds, so seek-bar progress and the player
        // positions below share one unit.
        waveform.setMaxProgress(this.amplitudes.getAudioDuration(AmplitudaResult.DurationUnit.MILLIS));

        List samples = this.amplitudes.amplitudesAsList();
        // The amplitude list is turned into an int array, the form the waveform takes its samples
        // in.
        waveform.setSampleFrom(CollectionsKt.toIntArray(samples));

        long playPosition = msg.getPlayPosition();
        // A stored play position wins over the full length: a message paused at 12500 ms shows
        // 12500, while one at 0 shows the whole duration.
        long shownTime = playPosition != 0L ? playPosition : this.amplitudes.getAudioDuration(AmplitudaResult.DurationUnit.MILLIS);

        durationText.setText(TimeFormatter.formatDuration(shownTime));
        // Indicator is hidden and play shown when transfer is 2, or else when delivery is not 2.
        // With transfer not 2 and delivery 2, both views keep their current visibility.
        boolean transferDone = msg.getTransfer() == 2;
        if (transferDone) {
            if (indicator != null) indicator.setVisibility(4);
            playButton.setVisibility(View.VISIBLE);
        } else {
            boolean notDelivered = msg.getDelivery() != 2;
            if (notDelivered) {
                if (indicator != null) indicator.setVisibility(4);
                playButton.setVisibility(View.VISIBLE);
            }
        }
        // Set only after the waveform has its colors, samples and max progress.
        holder.waveformReady = true;

        // The URI comes from a Ref shared with the launching code, so this reads whatever was
        // stored there before the body ran. It must hold a String or the cast throws.
        String uriString = (String) uri.element;
        AudioPlaybackController controller = holder.playerController;
        controller.audioUrl = uriString;
        controller.message = msg;
        // Icon follows the message's own playing flag. The second resource is the one used below
        // whenever playback is stopped.
        int icon = msg.isPlaying() ? 2131231392 : 2131231396;
        ImageView controllerButton = controller.playButton;
        controllerButton.setImageResource(icon);
        float position = msg.getPlayPosition();
        WaveformSeekBar controllerWaveform = controller.seekBar;
        controllerWaveform.setProgress(position);
        // The seek bar is synced to the live player only when the controller reports this
        // message's audio as current.
        boolean current = controller.isCurrentAudio();
        Player player = controller.player;
        if (current) {
            // Position is in milliseconds. With a 30000 ms max, any position past 29750 counts as
            // finished.
            float playerPosition = ((ExoPlayer) player).getCurrentPosition();
            // playback is at the end: reset to the start
            if (playerPosition > controllerWaveform.getMaxProgress() - 250) {
                controllerWaveform.setProgress(0.0F);
                Message playing = controller.message;
                if (playing != null) {
                    playing.setPlaying(false);
                }
                controllerButton.setImageResource(2131231396);
                Job job = controller.playbackJob;
                if (job != null) {
                    job.cancel(null);
                }
            } else {
                controllerWaveform.setProgress(playerPosition);
            }
            // A playing player restarts the position updates. A paused one clears the message's
            // playing flag and shows the stopped icon.
            if (((Player) player).isPlaying()) {
                controller.startUpdatingPosition();
            } else {
                Message playing = controller.message;
                if (playing != null) {
                    playing.setPlaying(false);
                }
                controllerButton.setImageResource(2131231396);
            }
        }
        // Registered on every run, whether or not this audio is current.
        player.addListener(controller);

        return Unit.INSTANCE;
    }
}
