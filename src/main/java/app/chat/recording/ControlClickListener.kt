/*
 * Handles taps on the recording view's controls, picked by the action code given at construction:
 * 0 cancels, 1 finishes, and any other value toggles pause. A toggle vibrates for 50 ms, then
 * pauses or resumes the recorder, swaps the pause button image, and stops or restarts
 * amplitudeLoop, keeping isRecording in step with the recorder.
 */
package app.chat.recording

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import app.chat.compat.VibrationEffectCompat
import kotlinx.coroutines.launch

class ControlClickListener(
    private val host: VoiceRecordView,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(host) {
            when (action) {
                0 -> cancelRecording(false)
                1 -> finishRecording()
                else -> {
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

                    if (isRecording) {
                        recorder.pause()
                        pauseButton.setImageResource(2131231397)
                        // Cancelling the loop freezes elapsedMillis, so paused time is not counted
                        // toward the timer or the minimum length.
                        recordingJob?.cancel()
                        isRecording = false
                    } else {
                        recorder.resume()
                        pauseButton.setImageResource(2131231393)
                        // The new loop continues from the current elapsedMillis. this@with is the
                        // host view, and this is the new coroutine's scope, whose cancellation
                        // through recordingJob ends the loop.
                        recordingJob = scope.launch { amplitudeLoop(this@with, this) }
                        isRecording = true
                    }
                }
            }
        }
    }
}
