package com.jalriren.chat.dating.messenger.view

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.TextView
import app.util2.ObjectBoxHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** From the launcher: two chats of the main list selected, muted, then deleted through the delete-chat dialog. */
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

        // deleting them asks as the chat's own delete does, with the box that deletes the history on their side too
        val omid = screen.listen(b, "pvMessage")
        screen.row(list, "Omid").performLongClick()
        screen.row(list, "Reza").performClick()
        // the bar offers no Pin or Gift: nothing handles them
        assertNull(main.toolbar!!.menu.findItem(R.id.action_pin_chat))
        assertNull(main.toolbar!!.menu.findItem(R.id.action_gift))
        main.toolbar!!.menu.performIdentifierAction(R.id.action_delete_chat, 0)
        ShadowLooper.idleMainLooper()
        val dialog = main.dialog!!
        assertEquals(main.getString(R.string.dialog_delete_chat_text_pl, 2), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.findViewById<CheckBox>(R.id.check_box)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // the history is gone here; each of them is sent the notice (type 60) that clears it there
        val messages = ObjectBoxHolder.store.boxFor(Message::class.java)
        Accounts.waitFor { messages.all.takeIf { all -> all.size == 2 && all.all { it.type == 60.toByte() } } }
        // (what Omid's devices have not confirmed reaches them again first)
        val notice = generateSequence { omid.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no notice reached Omid") }
            .map { Gson().fromJson(it, Message::class.java) }.first { it.type == 60.toByte() }
        assertEquals(a.user.uid, notice.senderUid)
        assertEquals(listOf(b.user.uid, c.user.uid).sorted(), StubServer.contactsOf(a.user.uid).sorted())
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
