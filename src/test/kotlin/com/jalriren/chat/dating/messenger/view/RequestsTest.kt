/*
 * Robolectric tests of the requests inbox. Strangers write to Sara, and their chats are stored as
 * Contact rows flagged isPvRequest and reached through one pinned row of her main list.
 * ListScreens drives the screens against the server started for each test, and Accounts.waitFor
 * polls until its block returns a non-null value. Each test opens Sara's main screen before anyone
 * writes. It then checks the visible list, the local ObjectBox store and the server's request list
 * read through StubServer.
 */
package com.jalriren.chat.dating.messenger.view

import androidx.recyclerview.widget.RecyclerView
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** From the launcher: strangers' messages arrive as requests, the pinned row opens them, one is deleted. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * ListScreens.
     */
    private val server = Accounts.startServer()
    private val screen = ListScreens(server)

    @After
    fun stop() = screen.stop()

    @Test
    fun requestsArriveAreListedAndOneIsDeleted() {
        val a = Accounts.register("+12015550301", "Sara")
        val b = Accounts.register("+12015550302", "Omid")
        val c = Accounts.register("+12015550303", "Reza")
        val main = screen.open(a)
        screen.write(b, a, "hi from Omid")
        screen.write(c, a, "hi from Reza")
        // the main list pins one row for both requests; it opens the requests inbox
        screen.row(main.binding.recyclerView, "Requests").performClick()
        val requests = screen.opened(RequestActivity::class.java)
        val list = requests.binding.z as RecyclerView
        // Reza's row is only looked up, not clicked, so both requests are known to be listed
        // before Omid's row is selected.
        screen.row(list, "Reza")
        // The long click selects Omid's row alone, so the delete action applies to Omid and not to
        // Reza.
        screen.row(list, "Omid").performLongClick()
        screen.act(requests, requests.toolbar!!, R.id.action_delete_chat)
        // takeIf returns null until the list reads exactly [Reza], so the wait lasts until the
        // deletion shows on screen.
        Accounts.waitFor { screen.names(list).takeIf { it == listOf("Reza") } }
        val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
        assertEquals(listOf("Reza"), box.all.filter { it.isPvRequest }.map { it.name })
        // On the server, Sara's requests keep only Reza's uid.
        assertEquals(listOf(c.user.uid), StubServer.requestsOf(a.user.uid))
    }

    @Test
    fun aStrangersFirstMessageIsStoredOnceAfterTheAppIsOpenedAgain() {
        val a = Accounts.register("+12015550321", "Sara")
        val b = Accounts.register("+12015550322", "Omid")
        screen.open(a)
        // the launcher again opens a second main screen: the app keeps one socket at the server
        val main = screen.open(a)
        // With a single socket confirmed before Omid writes, a message delivered twice would show
        // up in the assertions below.
        Accounts.waitFor { StubServer.socketsOf(a.user.uid).takeIf { it == 1 } }
        screen.write(b, a, "hi from Omid")
        screen.row(main.binding.recyclerView, "Requests")
        val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
        Accounts.waitFor { box.all.firstOrNull { it.isPvRequest && it.name == "Omid" } }
        assertEquals(listOf("hi from Omid"), ObjectBoxHolder.store.boxFor(Message::class.java).all.map { it.text })
        // single fails on zero pinned rows or on several; one message from one stranger gives
        // notifCount 1.
        assertEquals(1, box.all.single { it.isGroupRequest }.notifCount)
    }

    @Test
    fun theClearButtonDeletesEveryRequest() {
        val a = Accounts.register("+12015550311", "Sara")
        val main = screen.open(a)
        screen.write(Accounts.register("+12015550312", "Omid"), a, "hi from Omid")
        screen.write(Accounts.register("+12015550313", "Reza"), a, "hi from Reza")
        screen.row(main.binding.recyclerView, "Requests").performClick()
        val requests = screen.opened(RequestActivity::class.java)
        val list = requests.binding.z as RecyclerView
        screen.row(list, "Reza")
        screen.row(list, "Omid")
        requests.binding.w.performClick()
        requests.dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
        Accounts.waitFor { box.all.takeIf { it.none { c -> c.isPvRequest } } }
        Accounts.waitFor { screen.names(list).takeIf { "Omid" !in it && "Reza" !in it } }
        // the pinned row stays, emptied
        assertEquals(0, box.all.single { it.isGroupRequest }.notifCount)
        assertEquals(listOf<String>(), StubServer.requestsOf(a.user.uid))
    }
}
