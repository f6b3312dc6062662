package com.jalriren.chat.dating.messenger.view

import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui2.AudioMessageViewHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** A voice message recorded in the chat, received by the other side, and a voice row started playing, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class VoiceReceivedTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    private val media = MediaChat(server, "+12015550801", "+12015550802")

    @After
    fun stop() {
        media.close()
        server.stop()
    }

    /** ADTS AAC-LC frames, 44.1 kHz mono, 1024 samples each, with silent payloads. */
    private fun adts(frames: Int): ByteArray = java.io.ByteArrayOutputStream().apply {
        repeat(frames) {
            val length = 100
            write(byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (length shr 11).toByte(), ((length shr 3) and 0xFF).toByte(),
                (((length and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte()))
            write(ByteArray(length - 7))
        }
    }.toByteArray()

    /** The device's AAC decoding of the given file (the host has none): silence out for every frame in. */
    private fun decoder(file: Uri, data: ByteArray) {
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1).apply { setLong(MediaFormat.KEY_DURATION, 2_600_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(media.app, file, null), format, data)
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(4096, 2048) { input, output ->
            input.position(input.limit())
            output.put(ByteArray(2048))
        })
    }

    @Test
    fun aRecordedVoiceMessageIsReceivedAndPlays() {
        val chat = media.open()
        // a tap on the send switcher of an empty composer opens the recorder
        val now = SystemClock.uptimeMillis()
        chat.binding.sendSwitcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        chat.binding.sendSwitcher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val recorder = Accounts.waitFor { chat.anchorView }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        // what the microphone recorded (the recorder of this host writes nothing): 2.6 s of AAC frames
        val voice = adts(112)
        recorder.outputFile.writeBytes(voice)
        recorder.send.performClick()

        val received = media.received()
        assertEquals(4, received.type.toInt())
        val url = if (received.mediaPath.startsWith("http")) received.mediaPath else server.baseUrl() + "user/" + received.mediaPath
        assertArrayEquals(voice, URL(url).openStream().use { it.readBytes() })

        // B answers with the same recording; A's chat shows it with its waveform and plays it
        decoder(Uri.fromFile(java.io.File(chat.cacheDir, received.mediaPath.substringAfterLast('/'))), voice)
        val answer = Message(uid = "b-voice", type = 4, mediaPath = received.mediaPath, senderUid = media.b.user.uid,
            receiverUid = media.a.user.uid, contactType = 1)
        media.other.emit("pvMessage", Gson().toJson(answer))
        val list = chat.binding.recyclerView as RecyclerView
        val row = Accounts.waitFor(30) {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<AudioMessageViewHolder>()
                .firstOrNull { chat.messageAdapter.currentList[it.bindingAdapterPosition].uid == "b-voice" && it.playButton.visibility == android.view.View.VISIBLE }
        }
        row.playButton.performClick()
        // the shared player now plays this message's recording from the media host
        val player = row.playerController.player
        assertEquals("b-voice", player.currentMediaItem?.mediaId)
        assertEquals(true, player.playWhenReady)
        assertEquals(true, row.playerController.isPrepared)
        // streamed from the media host through the app's client, it leaves buffering and plays
        Accounts.waitFor { player.takeIf { it.isPlaying } }
    }
}
