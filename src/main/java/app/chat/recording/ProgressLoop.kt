/*
 * Moves the seek bar to the player's position every 125 ms until playback stops.
 */
package app.chat.recording

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun AudioPlaybackController.progressLoop() {
    while ((player as Player).isPlaying()) {
        seekBar.setProgress((player as ExoPlayer).currentPosition.toFloat())
        delay(125)
    }
}
