package com.jalriren.chat.dating.messenger.view

import android.os.Looper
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

/** J14: a voice message recorded in the chat, received by the other side and played, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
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

    @Test
    fun aRecordedVoiceMessageIsReceivedAndPlays() {
        val chat = media.open()
        // a tap on the send switcher of an empty composer opens the recorder
        val now = SystemClock.uptimeMillis()
        chat.binding.sendSwitcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        chat.binding.sendSwitcher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val recorder = Accounts.waitFor { chat.anchorView }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        // what the microphone recorded (the recorder of this host writes nothing)
        val voice = ByteArray(10400) { (it % 251).toByte() }
        recorder.outputFile.writeBytes(voice)
        recorder.send.performClick()

        val received = media.received()
        assertEquals(4, received.type.toInt())
        val url = if (received.mediaPath.startsWith("http")) received.mediaPath else server.baseUrl() + "user/" + received.mediaPath
        assertArrayEquals(voice, URL(url).openStream().use { it.readBytes() })

        // B answers with the same recording; A's chat shows it and plays it
        val answer = Message(uid = "b-voice", type = 4, mediaPath = received.mediaPath, senderUid = media.b.user.uid,
            receiverUid = media.a.user.uid, contactType = 1)
        media.other.emit("pvMessage", Gson().toJson(answer))
        val list = chat.binding.recyclerView as RecyclerView
        val row = Accounts.waitFor {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<AudioMessageViewHolder>().firstOrNull { it.playButton.visibility == android.view.View.VISIBLE && !it.isOwn }
        }
        row.playButton.performClick()
        Accounts.waitFor { row.playerController.player.takeIf { it.isPlaying } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Accounts.waitFor { row.playerController.player.takeIf { !it.isPlaying } }
    }
}
