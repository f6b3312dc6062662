/*
 * Runs moderation flows with three registered users, where the first is made admin on the server.
 * ListScreens opens the admin's main screen and exchanges messages. A report is filed through
 * AdminUserApi with the third user's access token, and then the admin's token is set back. Admin
 * actions start from the main list's toolbar or from popup menus in the reports chat. They are
 * checked in order through StubServer.adminActions. pick and find dig the ListView out of the
 * latest popup window so a menu item can be tapped by id.
 */
package com.jalriren.chat.dating.messenger.view

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.view.menu.MenuItemImpl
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
import com.jalriren.chat.dating.messenger.model.entity.ReportMessage
import com.jalriren.chat.dating.messenger.objectBoxNative
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import stubserver.StubServer

/** From the launcher: a message another user reports reaches the admin's app; the admin acts on its sender and reporter. */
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
        // The rank is granted on the server after registration, so the owner stored on the device
        // shows it only after the main screen reloads it. That is why the next step waits for it.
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
        // The reports contact is created asynchronously. Its message holds the text of the
        // reported message.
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
            // The row is long-clicked again on each pass. The three items, in this order, must
            // record mutePv for 60 minutes, then changeNameByAdmin, then deletePhotoByAdmin, as
            // checked below.
            screen.row(main.binding.recyclerView, "Omid").performLongClick()
            screen.act(main, main.toolbar!!, duration, confirm = false)
        }
        // The test waits until exactly three actions have been recorded, so a missing or extra
        // action times out.
        val actions = Accounts.waitFor { StubServer.adminActions().takeIf { it.size == 3 } }
        assertEquals(listOf("mutePv", "changeNameByAdmin", "deletePhotoByAdmin"), actions.map { it.get("action").asString })
        assertEquals(60, actions[0].get("minutes").asInt)
        // Targets carry the server's _id of the user, not the uid.
        assertEquals(b.user._id, actions[0].getAsJsonArray("targets")[0].asString)
    }

    @Test
    fun theReportsRowShowsAtOnceListsTheReportAndItsPopupActsOnTheReporter() {
        val a = Accounts.register("+12015550511", "Sara")
        val b = Accounts.register("+12015550512", "Omid")
        val c = Accounts.register("+12015550513", "Reza")
        StubServer.makeAdmin(a.user.uid)
        val main = screen.open(a)
        Accounts.waitFor { ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).takeIf { it.adminRank > 0 } }
        PrefsHolder.setAccessToken(c.accessToken)
        runBlocking {
            ServiceLocator.createService(AdminUserApi::class.java)
                .reportMessages(listOf(Message(uid = "m-1", text = "a rude word", senderUid = b.user.uid, senderName = "Omid")))
        }
        PrefsHolder.setAccessToken(a.accessToken)
        // the row shows on the open main list, and opens the reports
        screen.row(main.binding.recyclerView, "Reports").performClick()
        // Robolectric does not launch the started activity, so the chat screen is built from the
        // intent the row click produced.
        val opened = Robolectric.buildActivity(ChatActivity::class.java, Accounts.waitFor {
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        }).setup()
        val chat = opened.get()
        val list = chat.binding.recyclerView
        val at = Accounts.waitFor { chat.messageAdapter.currentList.indexOfFirst { it is ReportMessage && it.text == "a rude word" }.takeIf { it >= 0 } }
        // A RecyclerView gets no children until it is measured and laid out, so without an
        // explicit size findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        list.findViewHolderForAdapterPosition(at)!!.itemView.performLongClick()
        // The popup works in two levels. The first chooses whom to act on, here the reporter. The
        // second chooses the duration, which the server records as 15 minutes with C's _id as the
        // target.
        pick(R.id.mp_report_reporter)
        pick(R.id.duration_15m)
        val action = Accounts.waitFor { StubServer.adminActions().singleOrNull() }
        assertEquals("deletePhotoByAdmin", action.get("action").asString)
        assertEquals(15, action.get("minutes").asInt)
        assertEquals(c.user._id, action.getAsJsonArray("targets")[0].asString)
        Accounts.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "User restricted for the chosen time" } }
        // the reported sender, as the server knows him, is removed from groups; the report shows its time
        val report = chat.messageAdapter.currentList[at]
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        // The row shows the report's time as H:mm in the default locale, so this only holds when
        // time is set.
        assertTrue(report.time > 0 && row.findViewById<TextView>(R.id.timeView).text == SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(report.time)))
        row.performLongClick()
        pick(R.id.enRemove)
        pick(R.id.auto_delete_5m)
        // The first action stays recorded, so the group removal is the second entry, at index 1.
        val removed = Accounts.waitFor { StubServer.adminActions().getOrNull(1) }
        assertEquals("muteGroup" to b.user._id, removed.get("action").asString to removed.getAsJsonArray("targets")[0].asString)
        // closed, as the next test needs (every chat screen shares the open flag)
        opened.pause().stop()
    }

    /** Taps the item [id] of the popup menu shown last. */
    private fun pick(id: Int) {
        // The popup appears asynchronously, so the test polls until the latest popup window
        // contains a ListView.
        val items = Accounts.waitFor { find(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow?.contentView) }
        // The adapter's entries are menu items, and first throws if no item has this id.
        val index = (0 until items.adapter.count).first { (items.adapter.getItem(it) as? MenuItemImpl)?.itemId == id }
        items.performItemClick(items, index, 0)
        // Running the looper lets the item's handler and any following popup happen before the
        // next pick.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Searches depth first and returns the view itself before its children. It gives null for a
     * null view or for a leaf that is not a ListView.
     */
    private fun find(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
