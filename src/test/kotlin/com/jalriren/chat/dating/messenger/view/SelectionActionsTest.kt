package com.jalriren.chat.dating.messenger.view

import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** J22 from the launcher: two chats of the main list selected, muted, then deleted. */
@RunWith(RobolectricTestRunner::class)
class SelectionActionsTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    private val screen = ListScreens(server)

    @After
    fun stop() = screen.stop()

    @Test
    fun twoChatsAreSelectedMutedAndDeleted() {
        val a = Accounts.register("+12015550401", "Sara")
        val b = Accounts.register("+12015550402", "Omid")
        val c = Accounts.register("+12015550403", "Reza")
        val main = screen.open(a)
        screen.send(b, "hi Omid")
        screen.send(c, "hi Reza")
        screen.write(b, a, "hi Sara")
        screen.write(c, a, "hello Sara")
        val list = main.binding.recyclerView
        screen.row(list, "Omid").performLongClick()
        screen.row(list, "Reza").performClick()
        assertEquals("2", main.toolbar!!.title.toString())
        // no admin tools for a user without an admin rank
        assertFalse(main.toolbar!!.menu.findItem(R.id.action_mute_chat_pv).isVisible)
        val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
        screen.act(main, main.toolbar!!, R.id.action_mute_chat, confirm = false)
        Accounts.waitFor { box.all.filter { it.muted }.takeIf { it.size == 2 } }

        screen.row(list, "Omid").performLongClick()
        screen.row(list, "Reza").performClick()
        screen.act(main, main.toolbar!!, R.id.action_delete_chat)
        Accounts.waitFor { box.all.takeIf { it.none { c -> c.name == "Omid" || c.name == "Reza" } } }
        Accounts.waitFor { screen.names(list).takeIf { "Omid" !in it && "Reza" !in it } }
        assertTrue(ObjectBoxHolder.store.boxFor(Message::class.java).all.isEmpty())
        assertEquals(listOf<String>(), StubServer.contactsOf(a.user.uid))
    }

    @Test
    fun aChatIsReportedToTheModerators() {
        val a = Accounts.register("+12015550411", "Sara")
        val b = Accounts.register("+12015550412", "Omid")
        val main = screen.open(a)
        screen.send(b, "hi Omid")
        screen.write(b, a, "a rude word")
        screen.row(main.binding.recyclerView, "Omid").performLongClick()
        screen.act(main, main.toolbar!!, R.id.action_report)
        val report = Accounts.waitFor { StubServer.reports().firstOrNull() }
        assertEquals("users", report.get("kind").asString)
        assertEquals(b.user.uid, report.getAsJsonArray("items")[0].asJsonObject.get("uid").asString)
    }
}
