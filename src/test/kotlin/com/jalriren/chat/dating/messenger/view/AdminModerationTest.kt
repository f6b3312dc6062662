package com.jalriren.chat.dating.messenger.view

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.network.AdminUserApi
import app.network.ServiceLocator
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.objectBoxNative
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** J24 from the launcher: a message another user reports reaches the admin's app; the admin mutes its sender. */
@RunWith(RobolectricTestRunner::class)
class AdminModerationTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    private val screen = ListScreens(server)

    @After
    fun stop() = screen.stop()

    @Test
    fun aReportedMessageReachesTheAdminWhoMutesItsSender() {
        val a = Accounts.register("+12015550501", "Sara")
        val b = Accounts.register("+12015550502", "Omid")
        val c = Accounts.register("+12015550503", "Reza")
        StubServer.makeAdmin(a.user.uid)
        val main = screen.open(a)
        // the main screen loads the owner again, now with its admin rank
        Accounts.waitFor { ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).takeIf { it.adminRank > 0 } }
        screen.send(b, "hi Omid")
        screen.write(b, a, "a rude word")

        // C reports B's message from C's device
        PrefsHolder.setAccessToken(c.accessToken)
        runBlocking {
            ServiceLocator.createService(AdminUserApi::class.java)
                .reportMessages(listOf(Message(uid = "m-1", text = "a rude word", senderUid = b.user.uid, senderName = "Omid")))
        }
        PrefsHolder.setAccessToken(a.accessToken)
        val reports = Accounts.waitFor {
            ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.name.equal("Reports")).build().findFirst()
        }
        assertEquals("a rude word", reports.message)
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.any { n ->
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)?.messages?.any { it.text == "a rude word" } == true
        })

        // from the main list's admin tools the admin mutes B in private chats for an hour, renames, deletes its photo
        for (duration in listOf(R.id.auto_delete_30_days, R.id.snooze_for_30mins, R.id.duration_5_sec)) {
            screen.row(main.binding.recyclerView, "Omid").performLongClick()
            screen.act(main, main.toolbar!!, duration, confirm = false)
        }
        val actions = Accounts.waitFor { StubServer.adminActions().takeIf { it.size == 3 } }
        assertEquals(listOf("mutePv", "changeNameByAdmin", "deletePhotoByAdmin"), actions.map { it.get("action").asString })
        assertEquals(60, actions[0].get("minutes").asInt)
        assertEquals(b.user._id, actions[0].getAsJsonArray("targets")[0].asString)
    }
}
