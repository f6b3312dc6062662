/*
 * Records microphone audio to an AAC file in the cache directory as soon as the view is
 * constructed, showing a live waveform and timer. ControlClickListener routes cancel, send and
 * pause taps back here. Both cancel and finish go through stopAndReset, which stops and releases
 * the recorder once, guarded by recorderReleased, and then clears the timer and loop. Results
 * leave through callbacks: onSend gets the file and onDelete gets the mute flag.
 */
package app.chat.recording

import E0.MediaRecorderFactory
import P2.IndexedClickListener
import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.media.MediaRecorder
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.visualizer.amplitude.AudioRecordView
import app.chat.compat.VibrationEffectCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.media.MediaUtils
import java.io.File

class VoiceRecordView(context: Context) : ConstraintLayout(context) {

    /**
     * Main-dispatcher scope that hosts amplitudeLoop, so its view updates run on the main thread.
     */
    val scope: CoroutineScope = MainScope()

    val send: ImageView get() = sendButton

    var onSend: ((File) -> Unit)? = null
    var onDelete: ((Boolean) -> Unit)? = null
    var onSendTyping: (() -> Unit)? = null

    val amplitudeView: AudioRecordView
    /**
     * Created empty at construction, before recording starts. It is deleted if the recorder fails
     * to start or if the recording is cancelled.
     */
    val outputFile: File = File.createTempFile("audio", ".aac", context.cacheDir)
    var isRecording: Boolean
    /**
     * Cleared only after start succeeds. stopAndReset sets it back, so stop and release run at
     * most once per recording.
     */
    var recorderReleased: Boolean = true
    val recorder: MediaRecorder
    val elapsedView: TextView
    val deleteButton: View
    val cancelButton: ImageView
    val pauseButton: ImageView
    val sendButton: ImageView
    val longPressHint: TextView

    var recordingJob: Job? = null
    /**
     * Advanced by amplitudeLoop in 50 ms steps and reset to 0 by stopAndReset. finishRecording
     * compares it with its minimum length.
     */
    var elapsedMillis = 0L

    init {
        setLayoutDirection(LAYOUT_DIRECTION_LTR)
        inflate(context, 2131558671, this)

        val value = TypedValue()
        context.theme.resolveAttribute(2130969064, value, true)
        setBackgroundColor(value.data)
        setOnClickListener(IndexedClickListener(4))

        layoutTransition = LayoutTransition()

        amplitudeView = findViewById(2131362566)
        elapsedView = findViewById(2131362128)
        deleteButton = findViewById(2131361980)
        cancelButton = findViewById(2131362082)
        pauseButton = findViewById(2131362525)
        longPressHint = findViewById(2131362270)
        sendButton = findViewById(2131362651)

        cancelButton.setOnClickListener(ControlClickListener(this, 0))
        sendButton.setOnClickListener(ControlClickListener(this, 1))
        // MediaRecorder pause and resume need API 24, so older devices get no pause button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            pauseButton.setOnClickListener(ControlClickListener(this, 2))
        else pauseButton.isGone = true

        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorderFactory.create(context)
        else MediaRecorder()

        // MediaRecorder requires this order: source, then output format, then encoder and file,
        // then prepare, then start. It throws IllegalStateException otherwise.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(outputFile.absolutePath)
            recorder.setAudioSamplingRate(44100)
            recorder.setAudioEncodingBitRate(32000)

            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            // On any failure, the recorder and the empty temp file are released and the error is
            // rethrown, so construction fails instead of leaving a view that is not recording.
            recorder.release()
            outputFile.delete()
            throw e
        }

        isRecording = true
        recorderReleased = false

        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                .let { it as VibratorManager }.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE)
                .let { it as Vibrator }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffectCompat.createOneShot(50)
            vibrator.vibrate(vibrationEffect)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }

        recordingJob?.cancel()
        // amplitudeLoop polls the scope of this coroutine, so cancelling recordingJob is how pause
        // and stopAndReset end it.
        recordingJob = scope.launch { amplitudeLoop(this@VoiceRecordView, this) }
    }

    /**
     * Stops the recorder, deletes the file and reports through onDelete. muteSound is passed on
     * unchanged; finishRecording passes true when the take is too short.
     */
    fun cancelRecording(muteSound: Boolean) {
        stopAndReset()
        try {
            outputFile.absoluteFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onDelete?.invoke(muteSound)
    }

    fun finishRecording() {
        // This check must come before stopAndReset, because that resets elapsedMillis to 0. For
        // example, 1050 ms (21 ticks) is cancelled with onDelete(true), while 1100 ms is sent.
        if (elapsedMillis < 1100) {
            cancelRecording(true)
            return
        }

        stopAndReset()
        // Unlike cancelRecording, this path keeps the file and hands it to onSend.
        onSend?.invoke(outputFile)
    }

    fun stopAndReset() {
        // Later calls skip stop and release, for example the detach after a send. If stop throws,
        // the recorder is still released and the flag is set.
        if (!recorderReleased) {
            try {
                recorder.stop()

                val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                        .let { it as VibratorManager }.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(Context.VIBRATOR_SERVICE)
                        .let { it as Vibrator }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrationEffect = VibrationEffectCompat.createOneShot(50)
                    vibrator.vibrate(vibrationEffect)
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(50)
                }
                recorder.release()
                recorderReleased = true
            } catch (e: Exception) {
                e.printStackTrace()
                recorder.release()
                recorderReleased = true
            }
        }
        // These resets run on every call, even when the recorder was already released.
        isRecording = false
        elapsedMillis = 0L
        amplitudeView.recreate()
        recordingJob?.cancel()
    }

    override fun onDetachedFromWindow() {
        // Covers a view removed while still recording: the recorder is stopped and released, but
        // the file is kept and no callback fires.
        super.onDetachedFromWindow()
        stopAndReset()
    }

    /**
     * Switches the cancel control between a delete look and its normal look. The delete look uses
     * one theme color, 1.5x scale, a 24 dp lift and a -20 degree tilt; the normal look uses
     * another color and the identity transform. Both animate over 200 ms, and MediaUtils.vibrate
     * gets 100 on entering and 50 on leaving.
     */
    fun setDeletingMode(newMode: Boolean) {
        with(context) {
            if (newMode) {
                val color = ColorStateList.valueOf(MediaUtils.resolveColor(this, 2130969013))
                MediaUtils.vibrate(100, this)
                deleteButton.backgroundTintList = color
                cancelButton.imageTintList = color
                cancelButton.animate()
                    .scaleX(1.5f)
                    .scaleY(1.5f)
                    .translationY(-MediaUtils.dpToPx(this, 24f).toFloat())
                    .rotation(-20f)
                    .setDuration(200)
            } else {
                val color = ColorStateList.valueOf(MediaUtils.resolveColor(this, 2130969040))
                MediaUtils.vibrate(50, this)
                deleteButton.backgroundTintList = color
                cancelButton.imageTintList = color
                cancelButton.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationY(0f)
                    .rotation(0f)
                    .setDuration(200)
            }
        }
    }

    /**
     * A long press swaps the send button for the hint text, and releasing it swaps them back.
     */
    fun setIsLongClick(isLongClick: Boolean) {
        if (isLongClick) {
            longPressHint.isVisible = true
            sendButton.isGone = true
        } else {
            longPressHint.isGone = true
            sendButton.isVisible = true
        }
    }
    companion object {
        @JvmField
        val DEFAULT_TAG = 0
    }
}
