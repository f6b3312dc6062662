package app.chat.messages

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.objectBoxNative
import com.jalriren.chat.dating.messenger.view.FiredActivity
import com.jalriren.chat.dating.messenger.view.MainActivity
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Realtime: the app's socket (user A) against stubs/server, with user B on a plain socket.io client. */
@RunWith(RobolectricTestRunner::class)
class RealtimeTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    private val a: RegisterResult = Accounts.register("+12015550201", "Sara")
    private val b: RegisterResult = Accounts.register("+12015550202", "Omid")
    private val inbox = LinkedBlockingQueue<Pair<String, Array<Any?>>>()
    private lateinit var other: Socket

    @After
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        if (::other.isInitialized) other.disconnect()
        server.stop()
    }

    /** A is the app's user (tokens stored as sign-in leaves them); B is another device. */
    private fun connectBoth() {
        PrefsHolder.setAccessToken(a.accessToken)
        PrefsHolder.setRefreshToken(a.refreshToken)
        other = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to b.accessToken) })
        for (event in listOf("pvMessage", "messageRead", "groupMessage")) other.on(event) { inbox.add(event to arrayOf(*it)) }
        other.connect()
        ChatSocketHandler.startSocket()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        Accounts.waitFor { other.takeIf { it.connected() } }
    }

    private fun stored(uid: String) =
        ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.uid.equal(uid)).build().findFirst()

    private fun next(event: String): Array<Any?> {
        while (true) {
            val (name, args) = inbox.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $event")
            if (name == event) return args
        }
    }

    @Test
    fun privateMessagesFlowBothWaysWithDeliveryAndReadReceipts() {
        connectBoth()
        // B -> A: stored in A's ObjectBox
        val toA = Message(uid = "b-1", text = "hello Sara", senderUid = b.user.uid, receiverUid = a.user.uid, contactType = 1)
        other.emit("pvMessage", Gson().toJson(toA))
        assertEquals("hello Sara", Accounts.waitFor { stored("b-1") }.text)

        // A -> B through the chat socket: delivered (3) once the server has it, read (4) when B reads it
        val contact = Contact(uid = b.user.uid, name = "Omid").apply { itemType = 1 }
        val toB = Message(text = "hi Omid", senderUid = a.user.uid)
        runBlocking { ChatSocketHandler.sendPvMessage(contact, toB) }
        val relayed = Gson().fromJson(next("pvMessage")[0].toString(), Message::class.java)
        assertEquals("hi Omid", relayed.text)
        Accounts.waitFor { stored(relayed.uid)?.takeIf { it.delivery.toInt() == 3 } }
        other.emit("messageRead", relayed.uid, a.user.uid)
        Accounts.waitFor { stored(relayed.uid)?.takeIf { it.delivery.toInt() == 4 } }
    }

    @Test
    fun aGroupMessageReachesTheGroup() {
        connectBoth()
        val group = "g-general" // one of the server's groups
        other.emit("joinGroup", group)
        Thread.sleep(500) // B's join reaches the server before A's message
        runBlocking {
            ChatSocketHandler.joinGroup(group)
            ChatSocketHandler.sendGroupMessage(Message(uid = "a-g1", text = "hi group", senderUid = a.user.uid, receiverUid = group, contactType = 2))
        }
        val received = Gson().fromJson(next("groupMessage")[0].toString(), Message::class.java)
        assertEquals("hi group", received.text)
        assertEquals(group, received.receiverUid)
    }

    /** The main screen of a signed-in A, with the given tokens. */
    private fun openMain(accessToken: String, refreshToken: String): MainActivity {
        PrefsHolder.setAccessToken(accessToken)
        PrefsHolder.setRefreshToken(refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        ObjectBoxHolder.store.boxFor(com.jalriren.chat.dating.messenger.model.entity.OwnerUser::class.java).put(a.user.apply { id = 1 })
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The next screen the app starts that is [screen]. */
    private fun sentTo(screen: String): Intent {
        val app = Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        return Accounts.waitFor(30) {
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className?.endsWith(screen) == true }
        }
    }

    /** A session outlives its access token (REST and socket), a refused refresh ends in an error shown, a ban in the ban screen. */
    @Test
    fun aSessionOutlivesItsAccessTokenAndEndsOnTheBanScreen() {
        val main = openMain(a.accessToken, a.refreshToken)
        val socket = Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        val search = main.binding.drawerChatView.searchView

        // the access token expires: the drawer's search refreshes it and finds Omid
        StubServer.expireAccess(a.user.uid)
        search.setQuery("Omid", true)
        Accounts.waitFor { main.onlineListAdapter.currentList.firstOrNull { (it as? User)?.name == "Omid" } }
        // the socket connects again with the new token, and A stays signed in
        val reconnected = CountDownLatch(1)
        socket.once("connect") { reconnected.countDown() }
        StubServer.dropSockets(a.user.uid)
        Accounts.waitFor(30) { true.takeIf { reconnected.count == 0L } }
        assertEquals(true, PrefsHolder.loggedIn)

        // tokens the server no longer knows: the refresh is refused and the search ends with an error on screen
        val session = PrefsHolder.accessToken to PrefsHolder.refreshToken
        PrefsHolder.setAccessToken("unknown")
        PrefsHolder.setRefreshToken("unknown")
        search.setQuery("Sam", true)
        assertEquals(main.getString(R.string.error_unknown), Accounts.waitFor { ShadowToast.getTextOfLatestToast() })
        PrefsHolder.setAccessToken(session.first) // the good session again
        PrefsHolder.setRefreshToken(session.second)

        // a ban: the ban screen, with its words
        StubServer.ban(a.user.uid)
        val fired = Robolectric.buildActivity(FiredActivity::class.java, sentTo("FiredActivity")).setup().get()
        assertEquals(fired.getString(R.string.fired_title), fired.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(fired.getString(R.string.fired_description), fired.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(fired.getString(R.string.close), fired.findViewById<TextView>(R.id.close_button).text.toString())
        assertNotNull(fired.findViewById<ImageView>(R.id.fired_image).drawable)
    }

    @Test
    fun aSocketRefusedWith401SignsTheUserOut() {
        // neither token is known, so no refresh can make the socket's token good again
        openMain("unknown-token", "unknown-token")
        sentTo("LoginActivity")
        assertEquals(false, PrefsHolder.loggedIn)
    }
}
