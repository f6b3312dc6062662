package app.chat.recording

import D.PlayerState
import z0.AudioPlayer
import kotlinx.coroutines.delay

suspend fun AudioPlaybackController.progressLoop() {
    while ((player as PlayerState).isPlaying()) {
        seekBar.setProgress((player as AudioPlayer).currentPosition())
        // This polls every 125 ms, eight seek bar updates a second, until playback stops.
        delay(125)
    }
}
