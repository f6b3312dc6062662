/*
 * Feeds the push service the two kinds of intent the push library delivers: a new token and an
 * incoming message. Each intent goes to a freshly built service through one startCommand. The test
 * then polls either the stub server for the stored token or the NotificationManager shadow for
 * posted notifications. The second test first sets ChatViewModel's static open-chat fields, and
 * the service reads these to decide whether to notify.
 */
package com.jalriren.chat.dating.messenger.model

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.chat.tasks2.ChatViewModel
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The push service as the push host starts it (stand-in base in stubs/lib), against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()

    @After
    fun stopServer() = server.stop()

    /**
     * Creates a new service instance on every call and passes flags 0 and start id 1.
     */
    private fun push(intent: Intent) = Robolectric.buildService(FirebaseService::class.java, intent).create().startCommand(0, 1)

    @Test
    fun aNewTokenIsSentToTheServer() {
        val me = Accounts.register("+12015550301", "Sara")
        PrefsHolder.setAccessToken(me.accessToken)
        push(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"))
        // The token reaches the server asynchronously, so the test polls until the server holds
        // exactly this value.
        Accounts.waitFor { StubServer.firebaseToken(me.user.uid)?.takeIf { it == "push-token-1" } }
    }

    @Test
    fun aMessageIsNotifiedUnlessItsChatIsOpen() {
        val notifications = shadowOf(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        )
        fun message(uid: String, from: String) = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("message", Gson().toJson(Message(uid = uid, text = "hello", senderUid = from, receiverUid = "me").apply { senderName = "Omid" }))

        ChatViewModel.isChatOpen = true // as ChatActivity sets it for the open chat
        ChatViewModel.activeContactUid = "u-open"
        push(message("m-1", "u-open"))
        // The expected result here is that no notification appears, so there is nothing to poll
        // for and a fixed wait is used instead of waitFor.
        Thread.sleep(500)
        assertEquals(0, notifications.allNotifications.size)

        push(message("m-2", "u-other"))
        // The second message comes from a sender other than the open chat's contact, so exactly
        // one notification must exist. That one notification is for this message alone.
        Accounts.waitFor { notifications.allNotifications.takeIf { it.isNotEmpty() } }
        assertTrue(notifications.allNotifications.size == 1)
    }
}
