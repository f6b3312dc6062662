/*
 * Drives a signed-in user's main screen under Robolectric against a stub chat server, with other
 * registered accounts acting as separate devices over plain socket.io clients. JUnit builds a new
 * instance for each test, so every test gets its own started server and freshly registered account
 * from the field initializers. A test opens the main screen through the launcher route with
 * mainScreen, then polls with Accounts.waitFor until the socket or server effects show in the
 * list, the database, the preferences or the server's records. Rows are compared as strings of
 * their visible texts joined by "|", so order, search filtering and unread counts are all checked
 * exactly. stop disconnects the app's shared socket and every helper socket, then stops the
 * server, so no connection carries over into the next test.
 */
package com.jalriren.chat.dating.messenger.view

import app.network.MessagingApi
import app.network.ServiceLocator
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.MaterialToolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.appearance.PasscodeDialogFragment
import app.chat.messages.ChatSocketHandler
import app.util2.ActivityRouter
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import com.jalriren.chat.dating.messenger.objectBoxNative
import io.socket.client.IO
import io.socket.client.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import stubserver.StubServer

/** The main screen of a signed-in user, opened from the launcher, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Field initializers run in declaration order, so the server is started before the account
     * below is registered.
     */
    private val server = Accounts.startServer()
    private val me: RegisterResult = Accounts.register("+12015550301", "Sara")
    /**
     * Collects every socket that other() opens, so that stop can disconnect them all.
     */
    private val sockets = mutableListOf<Socket>()

    @After
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        // The handler's socket is shared by all tests, so clearing it keeps the next test's wait
        // for a connected socket from seeing this test's socket.
        ChatSocketHandler.socket = null
        sockets.forEach { it.disconnect() }
        server.stop()
    }

    /** The intent of the screen the app opened next (the notification permission request aside). */
    private fun nextScreen(screen: Class<*>): android.content.Intent {
        // generateSequence pulls started intents until the queue returns null, skipping permission
        // requests; with an empty queue firstOrNull gives null and waitFor polls again. For a
        // queue of [permission request, main screen], the first is consumed and dropped and the
        // second is returned.
        val intent = Accounts.waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        }
        // Fails at once if the next real screen is another class, for example a login screen
        // instead of the main screen.
        assertEquals(screen.name, intent.component?.className)
        return intent
    }

    /** Signed in with a chat nickname (as sign-in leaves it): the launcher opens the main screen. */
    private fun mainScreen(): MainActivity {
        PrefsHolder.setAccessToken(me.accessToken)
        PrefsHolder.setRefreshToken(me.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        // apply changes me.user itself and stores it under id 1, the same id that the nickname
        // test reads back with get(1).
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(me.user.apply { id = 1 })
        // The launcher activity is only set up for the intent it starts; the main screen is then
        // built from that intent, so it receives whatever extras the router put on it.
        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        return Robolectric.buildActivity(MainActivity::class.java, nextScreen(MainActivity::class.java)).setup().get()
    }

    /**
     * Another account on its own socket, among [me]'s contacts (a stranger's message would arrive as a request);
     * what it returns sends [me] a private message.
     */
    private fun other(phone: String, name: String): (String) -> Unit {
        val other = Accounts.register(phone, name)
        // runBlocking waits for the contacts call to finish before the socket connects, so the
        // contact exists before any message is sent.
        kotlinx.coroutines.runBlocking { ServiceLocator.createService(MessagingApi::class.java).postContacts(listOf(other.user.uid)) }
        val socket = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to other.accessToken) })
        sockets += socket
        socket.connect()
        // Waiting for the connection keeps the returned sender from emitting before the handshake
        // is done.
        Accounts.waitFor { socket.takeIf { it.connected() } }
        // Each call builds a new message naming sender, sender name and receiver, and emits it as
        // one JSON string argument of "pvMessage".
        return { text -> socket.emit("pvMessage", Gson().toJson(Message(text = text, senderUid = other.user.uid, senderName = name, receiverUid = me.user.uid))) }
    }

    /** The rows a list shows, each as its texts (a chat row's unread count last; its time aside, see j5b). */
    private fun RecyclerView.rows(): List<String> = (0 until childCount).map { texts(getChildAt(it)).joinToString("|") }

    /**
     * The time view and any view that is not VISIBLE are skipped together with their children, so
     * a hidden badge adds nothing to the row.
     */
    private fun texts(v: View): List<String> = when {
        v.id == R.id.time_view || v.visibility != View.VISIBLE -> emptyList()
        // Texts that are blank after trimming are dropped, which is why a read chat's row ends at
        // its last text with no count.
        v is TextView -> listOf(v.text.toString().trim()).filter { it.isNotEmpty() }
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Keeps polling until the rows match exactly in content, order and count, and returns them.
     */
    private fun RecyclerView.waitForRows(rows: List<String>) = Accounts.waitFor { rows().takeIf { it == rows } }

    private fun click(v: View) {
        v.performClick()
        // Idling the main looper lets the dialogs and started screens posted by the click appear
        // before the next step looks for them.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The cast fails if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun j5ConversationsFromTwoSendersNewestFirstSearchedAndOpened() {
        val main = mainScreen()
        val list = main.binding.recyclerView
        // The app's socket must be connected before another account sends, or the message could go
        // out while the app is not yet listening.
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        val cyrus = other("+12015550302", "Cyrus")
        cyrus("hello from Cyrus")
        list.waitForRows(listOf("Cyrus|hello from Cyrus|1"))
        other("+12015550303", "Bahar")("hi from Bahar")
        list.waitForRows(listOf("Bahar|hi from Bahar|1", "Cyrus|hello from Cyrus|1"))
        // a new message moves its chat to the top
        cyrus("me again")
        // The second message from the same sender raises that row's count from 1 to 2 and moves it
        // above the other chat.
        list.waitForRows(listOf("Cyrus|me again|2", "Bahar|hi from Bahar|1"))

        // local search by name; cleared, every chat is back (and the "no chats yet" row stays away)
        main.binding.searchView.setQuery("bah", false)
        list.waitForRows(listOf("Bahar|hi from Bahar|1"))
        main.binding.searchView.setQuery("zzz", false)
        // A query that matches no name leaves an empty list, with no placeholder row.
        list.waitForRows(emptyList())
        main.binding.searchView.setQuery("", false)
        // Clearing the query brings back both chats in their newest-first order with their counts
        // unchanged.
        list.waitForRows(listOf("Cyrus|me again|2", "Bahar|hi from Bahar|1"))

        // After the search is cleared, child 0 is the top row, the chat with the newest message.
        click(list.getChildAt(0))
        assertEquals("Cyrus", nextScreen(ChatActivity::class.java).getParcelableExtra<Contact>("contact")!!.name)
    }

    @Test
    fun j5bRowsCountUnreadMessagesUntilTheChatIsRead() {
        val main = mainScreen()
        val list = main.binding.recyclerView
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        val omid = other("+12015550302", "Omid")
        val readByApp = mutableListOf<Any?>()
        // sockets.last() is the socket that other() just opened for this sender, so the read
        // receipts that the app emits back to it are recorded here.
        sockets.last().on("messageRead") { readByApp += it[0] }
        // withIndex counts n from 0, so after each message the expected badge is n + 1: 1, 2, then
        // 3.
        for ((n, text) in listOf("one", "two", "three").withIndex()) {
            omid(text)
            list.waitForRows(listOf("Omid|$text|${n + 1}"))
        }
        other("+12015550303", "Omar")("hi")
        list.waitForRows(listOf("Omar|hi|1", "Omid|three|3"))
        val stored = ObjectBoxHolder.store.boxFor(Contact::class.java).all.single { it.name == "Omid" }
        assertEquals(3, stored.notifCount)
        // The time is checked here against the stored messageTime in H:mm format for the default
        // locale, because rows() leaves the time view out.
        assertEquals(SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(stored.messageTime)),
            list.getChildAt(1).findViewById<TextView>(R.id.time_view).text.toString())

        // Omid's chat is opened and read: his side hears of it, and his row's count is gone
        click(list.getChildAt(1))
        // The chat screen is built from the intent that the row click started; opening it is what
        // sends the read receipt awaited below.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, nextScreen(ChatActivity::class.java)).setup()
        Accounts.waitFor { readByApp.takeIf { it.isNotEmpty() } }
        chat.pause().stop().destroy()
        // Once the chat is closed, the read row shows no count, while the other row keeps its 1.
        list.waitForRows(listOf("Omar|hi|1", "Omid|three"))
        assertEquals(0, ObjectBoxHolder.store.boxFor(Contact::class.java).all.single { it.name == "Omid" }.notifCount)
    }

    @Test
    fun j6DrawerListsOnlineUsersSearchesTheServerAndOpensAChat() {
        // Both accounts are registered before the screen opens, and the drawer is expected to list
        // exactly these two.
        Accounts.register("+12015550304", "Babak")
        Accounts.register("+12015550305", "Dara")
        val main = mainScreen()
        click(main.binding.fab)
        // the drawer slides open frame by frame as the screen is drawn
        val frame = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        Accounts.waitFor {
            main.window.decorView.draw(frame)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            main.binding.drawerLayout.isDrawerOpen(Gravity.START).takeIf { it }
        }
        val drawer = main.binding.drawerChatView
        Accounts.waitFor { drawer.recyclerView.rows().takeIf { it.size == 2 } }

        // Passing true submits the query, and "ba" should leave one of the two accounts.
        drawer.searchView.setQuery("ba", true)
        drawer.recyclerView.waitForRows(listOf("Babak"))
        click(drawer.recyclerView.getChildAt(0))
        assertEquals("Babak", nextScreen(ChatActivity::class.java).getParcelableExtra<Contact>("contact")!!.name)
    }

    @Test
    fun j8ARequiredUpdateFromTheServerShowsItsDialog() {
        // The offered version shows up in the dialog title as "Version 1.1065" and in the store
        // link as "app/1065".
        StubServer.offerVersion(1065, true)
        mainScreen()
        val dialog = Accounts.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Version 1.1065", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("A new version is out.", dialog.findViewById<TextView>(R.id.description)!!.text.toString())
        // The dialog cannot be cancelled, so the required update cannot be dismissed.
        assertFalse(shadowOf(dialog).isCancelable)
        // the server's button opens the store page of the new version
        click(dialog.findViewById<TextView>(R.id.negative_button)!!)
        // Each poll consumes the next started intent and keeps it only if it is a VIEW intent, so
        // other intents started here are dropped.
        val store = Accounts.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW } }
        assertEquals(server.baseUrl() + "app/1065", store.dataString)
    }

    @Test
    fun j8AnOptionalUpdateShowsABannerAboveTheListInstead() {
        StubServer.offerVersion(1065, false)
        val main = mainScreen()
        val banner = Accounts.waitFor { main.binding.appBarLayout.findViewById<TextView>(R.id.btnUpdate) }
        assertEquals("Update", banner.text.toString())
        assertEquals("Version 1.1065", main.binding.appBarLayout.findViewById<TextView>(R.id.text).text.toString())
        // An optional update shows only the banner, with no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun j9FeedbackReachesTheServerAndAnEmptyOneIsRefused() {
        val main = mainScreen()
        main.getViewModel().lastRequestTime = 0 // the screen has been open for over 30 minutes
        // Back on the main screen opens the dialog whose buttons lead, through the second choice,
        // to the feedback sheet.
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        click(latestDialog().findViewById(R.id.cancelButton)!!)
        click(latestDialog().findViewById(R.id.second_choice)!!)
        // single() fails if no feedback sheet or more than one is attached.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<PasscodeDialogFragment>().single()
        val send = sheet.requireDialog().findViewById<View>(R.id.send_button)
        click(send)
        // With an empty comment, the sheet shows the error on its comment field instead of
        // sending.
        assertEquals(main.getString(R.string.profile_comment_error), sheet.binding.commentLayout.error)

        sheet.requireDialog().findViewById<EditText>(R.id.comment).setText("More stickers please")
        click(send)
        // The server must hold exactly this one comment, which also proves the earlier empty
        // attempt never reached it.
        Accounts.waitFor { StubServer.comments(me.user.uid).takeIf { it == listOf("More stickers please") } }
    }

    @Test
    fun j10LeavingTheChatWipesItAndANewNicknameReachesTheMainScreen() {
        val main = mainScreen()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        other("+12015550306", "Cyrus")("hello from Cyrus")
        main.binding.recyclerView.waitForRows(listOf("Cyrus|hello from Cyrus|1"))
        // the main screen sent this device's push token; leaving the chat drops it at the server
        Accounts.waitFor { StubServer.firebaseToken(me.user.uid) }

        click(main.binding.navButton)
        // Confirming the leave dialog wipes the local chat data and opens the nickname screen.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        val nickname = Robolectric.buildActivity(ChangeNameActivity::class.java, nextScreen(ChangeNameActivity::class.java)).setup().get()
        assertEquals(0, ObjectBoxHolder.store.boxFor(Contact::class.java).count())
        assertEquals(0, ObjectBoxHolder.store.boxFor(Message::class.java).count())
        assertFalse(PrefsHolder.flag)
        // Removing the push token at the server happens asynchronously, so it is polled rather
        // than asserted at once.
        Accounts.waitFor { (StubServer.firebaseToken(me.user.uid) == null).takeIf { it } }

        // The nickname field and the submit button are looked up by their raw view ids.
        nickname.findViewById<EditText>(2131362445).setText("Sara77")
        click(nickname.findViewById(2131362702))
        nextScreen(MainActivity::class.java)
        assertTrue(PrefsHolder.flag)
        // A successful nickname returns to the main screen, sets the flag again and renames the
        // owner stored under id 1.
        assertEquals("Sara77", ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).name)
    }

    @Test
    fun j10bLoggingOutFromTheOwnProfileMenuWipesTheSessionAndOpensLogin() {
        val main = mainScreen()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        other("+12015550307", "Cyrus")("hello from Cyrus")
        main.binding.recyclerView.waitForRows(listOf("Cyrus|hello from Cyrus|1"))

        click(main.binding.avatar)
        val profile = Robolectric.buildActivity(ProfileOwnerActivity::class.java, nextScreen(ProfileOwnerActivity::class.java)).setup().get()
        // The click goes to the menu item's action view, since that view handles the tap that
        // opens the logout dialog.
        click(profile.findViewById<MaterialToolbar>(2131362771).menu.findItem(R.id.item_menu).actionView!!)
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        nextScreen(LoginActivity::class.java)
        // Logging out clears the login flag and the stored access token, and empties the contacts
        // box.
        assertFalse(PrefsHolder.loggedIn)
        assertEquals("", PrefsHolder.accessToken)
        assertEquals(0, ObjectBoxHolder.store.boxFor(Contact::class.java).count())
    }
}
