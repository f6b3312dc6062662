/*
 * Drives a running recording: every 50 ms it feeds the recorder's peak amplitude to the waveform
 * view and then adds 50 to elapsedMillis. It runs until the scope passed in is cancelled, which
 * happens when the owner cancels recordingJob on pause or stop.
 */
package app.chat.recording

import app.util2.TimeFormatter
import android.util.Log
import com.visualizer.amplitude.AudioRecordView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun amplitudeLoop(
    owner: VoiceRecordView,
    scope: CoroutineScope,
) {
    while (scope.isActive) {
        val amplitude = owner.recorder.maxAmplitude
        // A height of 0 means the view is not laid out yet, so the sample is dropped with a
        // warning.
        if (owner.amplitudeView.height == 0)
            Log.w("AudioRecordView", "You must call the update fun when the view is displayed")
        else {
            try {
                owner.amplitudeView.update(amplitude)
                owner.amplitudeView.invalidate()
                owner.amplitudeView.lastUpdateTime = System.currentTimeMillis()
            } catch (e: Exception) {
                Log.e(AudioRecordView::class.simpleName, e.message ?: e.javaClass.simpleName)
            }
        }
        // Refresh the timer every second and report typing every three seconds.
        with(owner) {
            // elapsedMillis only moves in 50 ms steps from 0, so these exact modulo checks do hit.
            // For example, at 0 and 3000 both the timer and typing fire, and at 1000 only the
            // timer updates.
            if (elapsedMillis % 1000 == 0L) {
                elapsedView.text = TimeFormatter.format(elapsedMillis)
                if (elapsedMillis % 3000 == 0L) {
                    onSendTyping?.invoke()
                }
            }
        }
        delay(50)
        owner.elapsedMillis += 50
    }
}
