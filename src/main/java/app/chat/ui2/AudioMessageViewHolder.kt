/*
 * Shows a voice message in a chat row: a waveform bar, a play button that trades places with a
 * loading spinner, and the sent time with a delivery icon. bind resets the row to its loading
 * look. Then, for messages whose delivery state isn't 5, it resolves the audio to a file URI,
 * downloading remote audio into the cache first, and hands that URI to the Amplituda decoder while
 * holding the adapter's listener.mediumFont lock. bindTime shows the play button only once
 * waveformReady is true. Payload updates flip the play/pause icon, and playback goes through an
 * AudioPlaybackController that shares the adapter's exoPlayer.
 */
package app.chat.ui2

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.chat.recording.AudioPlaybackController
import app.chat.ui.ClickActionListener
import app.network.ServiceLocator
import app.util2.AppContextHolder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import linc.com.amplituda.Amplituda
import com.masoudss.lib.WaveformSeekBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class AudioMessageViewHolder(
    @JvmField
    val listener: MessageAdapter,
    view: View,
    isOwn: Boolean
) : MessageViewHolder(listener, view, isOwn) {
    /**
     * One decoder per holder, built on the adapter's context; it turns an audio path into the
     * amplitudes that the waveform bar draws.
     */
    val amplitudes = Amplituda(listener.context)
    @JvmField
    val waveform: WaveformSeekBar = view.findViewById(R.id.waveform)
    @JvmField
    val durationText: TextView = view.findViewById(R.id.duration)
    @JvmField
    val playButton: ImageView = view.findViewById(R.id.play_button)
    @JvmField
    val loadingIndicator: CircularProgressIndicator? = view.findViewById(R.id.loading_indicator)
    @JvmField
    val contentView: View = view.findViewById(R.id.content_container)
    /**
     * Reset to false on every bind; while it is false, bindTime leaves the spinner shown and the
     * play button hidden.
     */
    @JvmField
    var waveformReady = false
    /**
     * Wraps the adapter's shared exoPlayer together with this row's waveform, button and duration
     * text; its playbackJob is cancelled when a payload reports that the message is no longer
     * playing.
     */
    @JvmField
    val playerController = AudioPlaybackController(
        listener.exoPlayer,
        waveform,
        playButton,
        durationText
    )

    init {
        playButton.setOnClickListener(ClickActionListener(this, 5, listener))
    }

    final override fun findAnchorView(): View = contentView

    final override fun bindTime(message: Message) {
        timeView.text = SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(message.time))

        // Delivery icons are drawn only for messages with transfer 1; the icon tint falls back to
        // listener.maxBubbleWidth when bubbleColorStart is -100.
        if (message.transfer.toInt() == 1) {
            val color = message.bubbleColorStart
            deliveryIcon?.imageTintList = ColorStateList.valueOf(
                if (color == -100) listener.maxBubbleWidth else color
            )

            when (message.delivery.toInt()) {
                3 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_sent)
                    // Returning early keeps the spinner that bind showed until the waveform is
                    // ready; states 4 and 5 follow the same rule.
                    if (!waveformReady) return
                    loadingIndicator?.visibility = View.INVISIBLE
                    playButton.visibility = View.VISIBLE
                }

                2 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_error)
                    // The error state always shows the spinner and hides the play button, whether
                    // or not the waveform is ready.
                    loadingIndicator?.visibility = View.VISIBLE
                    playButton.visibility = View.INVISIBLE
                }

                4 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_waiting)
                    if (!waveformReady) return
                    loadingIndicator?.visibility = View.INVISIBLE
                    playButton.visibility = View.VISIBLE
                }

                5 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_seen)
                    if (!waveformReady) return
                    loadingIndicator?.visibility = View.INVISIBLE
                    playButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun bind(message: Message, isSelected: Boolean) {
        // Resetting before super.bind means the previous message's ready state and play button
        // can't carry over to this one.
        waveformReady = false
        loadingIndicator?.visibility = View.VISIBLE
        playButton.visibility = View.INVISIBLE

        super.bind(message, isSelected)

        // Messages in delivery state 5 are not decoded here, so this bind leaves their waveform
        // untouched.
        if (message.delivery.toInt() != 5) {
            val context = listener.context
            if (context is AppCompatActivity) {
                // The work runs on listener.regularFont in the activity's lifecycle scope, so it
                // stops when the activity is destroyed; a context that isn't an AppCompatActivity
                // skips decoding entirely.
                context.lifecycleScope.launch(listener.regularFont) {
                    message.mediaPath.let { path ->
                        listener.mediumFont.withLock {
                            // Remote audio is downloaded to the cache once before its waveform is decoded
                            val resolvedPath = if (URLUtil.isFileUrl(path)) {
                                path
                            } else {
                                val url = "https://media-host.example/user/$path"
                                // For a mediaPath of a/b/voice.ogg, the URL ends in
                                // /user/a/b/voice.ogg, so slash points just past the last '/' and
                                // the cache file is named voice.ogg; different paths that end in
                                // the same name share one cache file.
                                val slash = url.lastIndexOf('/') + 1
                                val cacheDir = AppContextHolder.get().cacheDir
                                val fileName = if (slash > 0) url.substring(slash) else url
                                val file = File(cacheDir, fileName)
                                // A cache file that already exists is reused without downloading
                                // again.
                                if (!file.exists()) {
                                    try {
                                        // A failed download is only logged; the decoder is still
                                        // given the URI of the file, which may be missing.
                                        ServiceLocator.download(url, file, null)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                Uri.fromFile(file).toString()
                            }
                            // Decoding starts inside the lock, so holders start their decodes one
                            // at a time; WaveformCallback receives the adapter, this holder, the
                            // message and the resolved path.
                            amplitudes.processAudio(resolvedPath).get(
                                WaveformCallback(listener, this@AudioMessageViewHolder, message, resolvedPath),
                                ErrorHandler(9)
                            )
                        }
                    }
                }
            }
        }
    }

    final override fun bindWithPayloads(
        message: Message,
        payloads: MutableList<Any>,
        isSelected: Boolean
    ) {
        super.bindWithPayloads(message, payloads, isSelected)

        for (item in payloads) {
            // Payload byte 5 means the playing state changed; other bytes are ignored here.
            if ((item as Byte) == 5.toByte()) {
                if (message.isPlaying) {
                    playButton.setImageResource(R.drawable.ic_pause)
                } else {
                    playButton.setImageResource(R.drawable.ic_play)
                    // Stopping also cancels the controller's running playbackJob, if there is one.
                    playerController.playbackJob?.cancel()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
