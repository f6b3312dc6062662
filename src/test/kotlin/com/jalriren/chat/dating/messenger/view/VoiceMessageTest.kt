package com.jalriren.chat.dating.messenger.view

import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.launcher.ChatLauncher
import app.chat.messages.ChatSocketHandler
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Voice messages from the chat screen: a tap on the mic opens the recording panel; send uploads the clip. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = Accounts.startServer()

    @After
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        server.stop()
    }

    /**
     * Signed in as Sara, in the chat with Omid (opened with the app's own chat intent, the one a
     * main-screen row starts; MainScreenTest covers that step), with the microphone allowed.
     */
    private fun chatWithOmid(): ChatActivity {
        val me = Accounts.register("+12015550401", "Sara")
        val other = Accounts.register("+12015550402", "Omid")
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(me.user.apply { id = 1 })
        PrefsHolder.setAccessToken(me.accessToken)
        PrefsHolder.setRefreshToken(me.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val contact = Contact(uid = other.user.uid, name = "Omid").apply { itemType = 1 }
        val intent = ChatLauncher.createChatIntent(app, contact, null, false)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun ChatActivity.tapMic() {
        val mic = binding.sendSwitcher
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aRecordedClipIsSentAndATooShortOneIsDropped() {
        val chat = chatWithOmid()

        // too short: the panel closes with its notice and nothing is sent
        chat.tapMic()
        val panel = Accounts.waitFor { chat.recordView }
        advance(300)
        panel.findViewById<View>(2131362651).performClick()
        advance(100)
        assertNull(chat.recordView)
        assertEquals(chat.getString(R.string.voice_too_short), ShadowToast.getTextOfLatestToast())

        // long enough: the clip is uploaded and the message carries the server's file name
        chat.tapMic()
        val second = Accounts.waitFor { chat.recordView }
        advance(1500)
        // the microphone is a device here: the clip's bytes stand for what it recorded
        second.outputFile.writeBytes(ByteArray(4000) { it.toByte() })
        second.findViewById<View>(2131362651).performClick()
        assertNull(chat.recordView)
        val sent = Accounts.waitFor {
            ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.type.equal(4)).build().findFirst()
                ?.takeIf { it.mediaPath?.startsWith("file:") == false }
        }
        val stored = java.net.URL(server.baseUrl() + "files/" + sent.mediaPath).readBytes()
        assertEquals(4000, stored.size)
    }
}
