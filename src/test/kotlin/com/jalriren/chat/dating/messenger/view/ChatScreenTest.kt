package com.jalriren.chat.dating.messenger.view

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.messages.ChatSocketHandler
import app.util2.ActivityRouter
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.objectBoxNative
import io.socket.client.IO
import io.socket.client.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat screen, opened as the app opens it, with user B on a plain socket against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = Accounts.startServer()
    private val a: RegisterResult = Accounts.register("+12015550401", "Sara")
    private val b: RegisterResult = Accounts.register("+12015550402", "Omid")
    private val inbox = LinkedBlockingQueue<Pair<String, Array<Any?>>>()
    private lateinit var other: Socket
    private lateinit var mainScreen: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The chat screens a test opened: each is closed after it, as the next test needs (the socket's flows are the app's). */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<ChatActivity>>()

    @After
    fun stop() {
        for (screen in screens) if (!screen.get().isDestroyed) screen.pause().stop().destroy()
        // the main screen too, and their collectors let go of the contact flow: a stalled one would fill its buffer
        if (::mainScreen.isInitialized) mainScreen.apply { if (get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) pause().stop() }.destroy()
        ShadowLooper.idleMainLooper()
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        if (::other.isInitialized) other.disconnect()
        server.stop()
    }

    /** A signed in with a chat nickname opens the launcher (main screen, socket up); B is on its own socket. */
    private fun launch(): MainActivity {
        PrefsHolder.setAccessToken(a.accessToken)
        PrefsHolder.setRefreshToken(a.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(a.user.apply { id = 1 })
        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        val main = Accounts.waitFor { shadowOf(app as android.app.Application).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        other = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to b.accessToken) })
        for (event in listOf("pvMessage", "groupMessage", "groupMessageSent", "messageRead")) other.on(event) { inbox.add(event to arrayOf(*it)) }
        other.connect()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        Accounts.waitFor { other.takeIf { it.connected() } }
        return mainScreen.get()
    }

    /** The main screen goes to the background, as when the app is left or a chat opens over it. */
    private fun leaveMain() {
        mainScreen.pause().stop()
    }

    /** B writes to A; A's notification is tapped and opens the chat with B. */
    private fun chatFromNotification(text: String): ChatActivity {
        other.emit("pvMessage", Gson().toJson(Message(uid = "b-$text", text = text, senderUid = b.user.uid, receiverUid = a.user.uid, contactType = 1).apply { senderName = "Omid" }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = Accounts.waitFor { shadowOf(manager).allNotifications.lastOrNull() }
        manager.cancelAll()
        return open(shadowOf(notification.contentIntent).savedIntent)
    }

    private fun open(intent: Intent): ChatActivity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { screens += it }.get()

    private fun ChatActivity.rows(): List<Message> = messageAdapter.currentList

    private fun ChatActivity.texts() = rows().filter { it.isChatMessage() }.map { it.text }

    /** Types the text into the message field and taps the send button (down and up over it). */
    private fun ChatActivity.send(text: String) {
        binding.messageEditText.setText(text)
        val button = binding.sendSwitcher
        val at = IntArray(2).also { button.getLocationOnScreen(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + button.width / 2f, at[1] + button.height / 2f, 0))
        ShadowLooper.idleMainLooper()
    }

    /** The row of the message, scrolled into view. */
    private fun ChatActivity.holder(uid: String): RecyclerView.ViewHolder {
        val list = binding.recyclerView
        val position = rows().indexOfFirst { it.uid == uid }
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** Long-presses the row of the message and picks the popup item with that id. */
    private fun ChatActivity.messageAction(uid: String, itemId: Int) {
        holder(uid).itemView.performLongClick()
        pick(itemId)
    }

    /** The items of the popup menu on screen. */
    private fun popupItems(): List<MenuItemImpl> {
        val items = findList(shadowOf(app as android.app.Application).latestPopupWindow.contentView)!!
        return (0 until items.adapter.count).map { items.adapter.getItem(it) as MenuItemImpl }
    }

    /** Taps the item with that id in the popup menu on screen. */
    private fun pick(itemId: Int) {
        val items = findList(shadowOf(app as android.app.Application).latestPopupWindow.contentView)!!
        items.performItemClick(items, popupItems().indexOfFirst { it.itemId == itemId }, 0)
        ShadowLooper.idleMainLooper()
    }

    /** The texts a view shows in a colour that can be seen, its children's included. */
    private fun shown(view: View): List<String> = if (view is android.widget.TextView) listOfNotNull(view.text.toString().takeIf { view.currentTextColor ushr 24 != 0 })
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: listOf()

    private fun findList(view: View): ListView? = find(view, ListView::class.java)

    private fun <V : View> find(view: View, type: Class<V>): V? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun next(event: String): Array<Any?> {
        while (true) {
            val (name, args) = inbox.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $event")
            if (name == event) return args
        }
    }

    private fun nextMessage(event: String): Message = Gson().fromJson(next(event)[0].toString(), Message::class.java)

    @Test
    fun aPrivateChatIsTypedReopenedWithItsHistoryEditedAndDeleted() {
        launch()
        leaveMain()
        val chat = chatFromNotification("hi Sara")
        Accounts.waitFor { chat.texts().takeIf { it == listOf("hi Sara") } }
        chat.send("hello Omid")
        chat.send("how are you?")
        val first = nextMessage("pvMessage")
        val second = nextMessage("pvMessage")
        assertEquals(listOf("hello Omid", "how are you?"), listOf(first.text, second.text))
        Accounts.waitFor { chat.texts().takeIf { it.size == 3 } }
        // the server confirmed both (delivery 3) before the chat closes, so reopening sends neither again
        val box = ObjectBoxHolder.store.boxFor(Message::class.java)
        Accounts.waitFor { box.all.filter { it.uid == first.uid || it.uid == second.uid }.takeIf { m -> m.size == 2 && m.all { it.delivery >= 3 } } }
        chat.finish()

        // reopened: the conversation comes from ObjectBox
        val again = open(Intent(chat.intent))
        Accounts.waitFor { again.texts().takeIf { it == listOf("hi Sara", "hello Omid", "how are you?") } }

        // edit the first, delete the second: B gets both
        again.messageAction(first.uid, R.id.mp_text)
        assertEquals("hello Omid", again.binding.messageEditText.text.toString())
        again.send("hello Omid!")
        val edited = nextMessage("pvMessage")
        assertEquals(first.uid to "hello Omid!", edited.uid to edited.text)
        again.messageAction(second.uid, R.id.mp_edit)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val deleted = nextMessage("pvMessage")
        assertEquals(second.uid to 20, deleted.uid to deleted.type.toInt())
        Accounts.waitFor { again.rows().firstOrNull { it.uid == second.uid && it.type.toInt() == 20 } }
        // its row reads as a deleted message
        Accounts.waitFor { shown(again.holder(second.uid).itemView).takeIf { "This message was deleted" in it } }
        assertEquals(listOf("hi Sara", "hello Omid!"), again.rows().filter { it.type.toInt() == 0 }.map { it.text })
    }

    @Test
    fun deletingAnOlderMessageLeavesTheChatsRowOnTheNewest() {
        val main = launch()
        leaveMain()
        val chat = chatFromNotification("hi Sara")
        chat.send("hello Omid")
        chat.send("how are you?")
        val first = nextMessage("pvMessage")
        nextMessage("pvMessage")
        Accounts.waitFor { chat.texts().takeIf { it.size == 3 } }
        chat.messageAction(first.uid, R.id.mp_edit)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(first.uid to 20, nextMessage("pvMessage").let { it.uid to it.type.toInt() })
        chat.finish()
        mainScreen.start().resume()
        val row = ListScreens(server).row(main.binding.recyclerView, "Omid")
        Accounts.waitFor { shown(row).takeIf { "how are you?" in it } }
        assertTrue(ObjectBoxHolder.store.boxFor(com.jalriren.chat.dating.messenger.model.entity.Contact::class.java).all.none { it.messageType.toInt() == 20 })
    }

    /** A taps the group on the main screen and sees its history (B's [history], the newest page); the chat's controller. */
    private fun groupChat(history: List<String> = listOf("welcome all"), moderator: Boolean = false): org.robolectric.android.controller.ActivityController<ChatActivity> {
        val main = launch()
        // the main screen loads the owner again, with its admin rights
        if (moderator) Accounts.waitFor { ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).takeIf { it.adminRank > 0 } }
        // B has written in the group before: its history is on the server
        other.emit("joinGroup", "g-general")
        Thread.sleep(500) // the join reaches the server before the message
        for ((i, text) in history.withIndex()) {
            other.emit("groupMessage", Gson().toJson(Message(uid = "b-g${i + 1}", text = text, senderUid = b.user.uid, receiverUid = "g-general", contactType = 2).apply { senderName = "Omid" }))
            next("groupMessageSent")
        }
        // A taps the group on the main screen, once its socket is up
        Accounts.waitFor(30) { ChatSocketHandler.socket?.takeIf { it.connected() } }
        val groups = main.binding.touchRecyclerView
        val row = Accounts.waitFor { groups.findViewHolderForAdapterPosition(0) }
        row.itemView.performClick()
        val intent = Accounts.waitFor { shadowOf(app as android.app.Application).nextStartedActivity }
        leaveMain()
        val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { screens += it }
        Accounts.waitFor(30) { screen.get().texts().takeIf { it == history.takeLast(50) } }
        return screen
    }

    @Test
    fun aGroupChatOpensWithItsHistoryAndSendsToTheGroup() {
        val screen = groupChat()
        val chat = screen.get()
        chat.send("hi everyone")
        val (json, own) = next("groupMessage")
        val sent = Gson().fromJson(json.toString(), Message::class.java)
        // B gets it as another member's message (own: false)
        assertEquals(listOf("g-general", "hi everyone", false), listOf(sent.receiverUid, sent.text, own))
        // the open chat is in the group's room; closing it leaves the room
        assertEquals(setOf("g-general"), StubServer.roomsOf(a.user.uid))
        chat.finish()
        screen.pause().stop().destroy()
        Accounts.waitFor { StubServer.roomsOf(a.user.uid).takeIf { it.isEmpty() } }
    }

    @Test
    fun inAGroupTheOtherMembersLiveMessageShowsAsReceived() {
        val chat = groupChat().get()
        other.emit("groupMessage", Gson().toJson(Message(uid = "b-g2", text = "anyone here?", senderUid = b.user.uid, receiverUid = "g-general", contactType = 2).apply { senderName = "Omid" }))
        Accounts.waitFor { chat.texts().takeIf { it == listOf("welcome all", "anyone here?") } }
        // drawn as the history's message from B is: a received row (transfer 2), not as one's own
        assertEquals(listOf(2, 2), listOf("b-g1", "b-g2").map { chat.holder(it).itemViewType })
        // a member is offered no admin item (Hide included) on another's message
        chat.holder("b-g2").itemView.performLongClick()
        assertEquals(listOf("Copy", "Reply"), popupItems().map { it.title.toString() })
    }

    @Test
    fun aGroupsOlderMessagesLoadAtTheTopAndItsMenusMessagesShowsTheNewestPageOnce() {
        val history = (1..55).map { "message $it" }
        val chat = groupChat(history).get()
        // it opens at the newest message: the older ones wait for the list's top
        val layout = chat.binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        Accounts.waitFor { ShadowLooper.idleMainLooper(); layout.takeIf { it.findLastVisibleItemPosition() == chat.rows().lastIndex } }
        assertEquals(history.takeLast(50), chat.texts())
        // the newest 50 first, the older ones once the list is scrolled to its top
        chat.binding.recyclerView.scrollToPosition(0)
        Accounts.waitFor { chat.texts().takeIf { it == history } }
        val shownBefore = chat.rows().toList()
        chat.binding.more.performClick()
        pick(R.id.menu_messageList)
        // the server's newest page (new rows) takes the place of the shown ones, once
        val newest = Accounts.waitFor { chat.rows().firstOrNull { it.uid == "b-g55" && shownBefore.none { old -> old === it } } }
        val texts = chat.texts()
        assertEquals(history.takeLast(50), texts.dropWhile { it != "message 6" })
        assertEquals(texts.distinct(), texts)
        assertEquals(newest, chat.rows().last())
    }

    @Test
    fun theOtherSidesEditAndDeleteShowInTheOpenChat() {
        launch()
        leaveMain()
        val chat = chatFromNotification("hi Sara")
        Accounts.waitFor { chat.texts().takeIf { it == listOf("hi Sara") } }
        // A answers: they talk now, and B edits, then deletes, the first message
        chat.send("hello Omid")
        nextMessage("pvMessage")
        other.emit("pvMessage", Gson().toJson(Message(uid = "b-hi Sara", text = "hi Sara!", senderUid = b.user.uid, receiverUid = a.user.uid, contactType = 1, edited = true)))
        Accounts.waitFor { chat.texts().takeIf { it == listOf("hi Sara!", "hello Omid") } }
        other.emit("pvMessage", Gson().toJson(Message(uid = "b-hi Sara", type = 20, senderUid = b.user.uid, receiverUid = a.user.uid, contactType = 1)))
        Accounts.waitFor { shown(chat.holder("b-hi Sara").itemView).takeIf { "This message was deleted" in it } }
    }

    @Test
    fun theOtherSidesMessageOffersNoEditOrDelete() {
        launch()
        leaveMain()
        val chat = chatFromNotification("hi Sara")
        Accounts.waitFor { chat.texts().takeIf { it == listOf("hi Sara") } }
        chat.holder("b-hi Sara").itemView.performLongClick()
        assertEquals(listOf("Copy", "Reply"), popupItems().map { it.title.toString() })
    }

    @Test
    fun inAGroupAModeratorWithTheRightIsOfferedHide() {
        StubServer.makeAdmin(a.user.uid)
        val chat = groupChat(moderator = true).get()
        chat.holder("b-g1").itemView.performLongClick()
        assertTrue("Hide" in popupItems().map { it.title.toString() })
    }

    @Test
    fun theGroupMembersSheetSearchesTheTypedNameOnceTheTypingStops() {
        val main = launch()
        // B and C are in the group
        val c = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to Accounts.register("+12015550403", "Reza").accessToken) })
        c.connect()
        Accounts.waitFor { c.takeIf { it.connected() } }
        for (member in listOf(other, c)) member.emit("joinGroup", "g-general")
        Accounts.waitFor(30) { ChatSocketHandler.socket?.takeIf { it.connected() } }
        Accounts.waitFor { main.binding.touchRecyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val intent = Accounts.waitFor { shadowOf(app as android.app.Application).nextStartedActivity }
        leaveMain()
        val chat = open(intent)
        // the members button opens the sheet with the members
        chat.binding.membersButton.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val list = find(sheet, RecyclerView::class.java)!!
        fun names() = (list.adapter as app.chat.ui2.OnlineListAdapter).currentList.map { (it as User).name }
        Accounts.waitFor { names().takeIf { it.toSet() == setOf("Omid", "Reza") } }
        // typed text is searched for once the typing has stopped for 400 ms, the sheet loading meanwhile
        val states = mutableListOf<Any?>()
        chat.viewModel.groupMembers.observe(chat) { states += it.status }
        states.clear()
        find(sheet, androidx.appcompat.widget.SearchView::class.java)!!.setQuery("re", false)
        ShadowLooper.idleMainLooper(399, TimeUnit.MILLISECONDS)
        assertEquals(listOf<Any?>(), states)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        Accounts.waitFor { names().takeIf { it == listOf("Reza") } }
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.SUCCESS), states)
        c.disconnect()
    }

    @Test
    fun theStickerPanelFillsFromTheServerAndASentStickerReachesTheOtherSide() {
        launch()
        leaveMain()
        val chat = chatFromNotification("hi Sara")
        // the server's sticker categories build the panel, which the emoji button opens
        Accounts.waitFor { chat.chatInput }
        chat.binding.messageEditText.performClick()
        chat.binding.emojiButton.performClick()
        val panel = Accounts.waitFor { find(chat.binding.root, P2.D_2::class.java)?.takeIf { it.childCount > 0 } }
        assertEquals(5, panel.adapter!!.itemCount)
        // its emoji page types a tapped emoji into the message field, though the panel holds the focus
        assertEquals(false, chat.binding.messageEditText.isFocused)
        val emoji = find(chat.binding.root, P2.B_2::class.java)!!.w.getChildAt(0) as android.widget.TextView
        emoji.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emoji.text.toString(), chat.binding.messageEditText.text.toString())
        val cell = (0 until panel.childCount).map { panel.getChildAt(it) as android.widget.TextView }.first { it.text == "stickers/cat-love.json" }
        cell.performClick()
        val sticker = nextMessage("pvMessage")
        assertEquals(16 to "stickers/cat-love.json", sticker.type.toInt() to sticker.text)
    }

    @Test
    fun aMessageArrivingInTheOpenChatShowsAsARowIsReadCopiedAndAnswered() {
        launch()
        leaveMain()
        val chat = chatFromNotification("hi Sara")
        Accounts.waitFor { chat.texts().takeIf { it == listOf("hi Sara") } }
        other.emit("pvMessage", Gson().toJson(Message(uid = "b-2", text = "are you there?", senderUid = b.user.uid, receiverUid = a.user.uid, contactType = 1).apply { senderName = "Omid" }))
        Accounts.waitFor { chat.texts().takeIf { it == listOf("hi Sara", "are you there?") } }
        // the open chat marks what it shows as read: B hears of the first message, then of the new one
        assertEquals("b-hi Sara", next("messageRead")[0])
        assertEquals("b-2", next("messageRead")[0])
        // it can be copied, and answered with a reply to it
        chat.messageAction("b-2", R.id.mp_copy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals("are you there?", clipboard.primaryClip!!.getItemAt(0).text.toString())
        chat.messageAction("b-2", R.id.menu_reply)
        chat.send("yes")
        val reply = nextMessage("pvMessage")
        assertEquals(listOf("yes", "b-2", "are you there?"), listOf(reply.text, reply.replyUid, reply.replyText))
    }

    @Test
    fun olderStoredMessagesLoadPageByPageWhenTheTopIsReached() {
        launch()
        leaveMain()
        // 60 messages A sent to B earlier (read), as the chat stores them
        val box = ObjectBoxHolder.store.boxFor(Message::class.java)
        for (i in 1..60) box.put(Message(uid = "a-$i", text = "old $i", senderUid = a.user.uid, receiverUid = b.user.uid, transfer = 1, delivery = 4, contactType = 1))
        ObjectBoxHolder.store.boxFor(com.jalriren.chat.dating.messenger.model.entity.MessageCount::class.java).put(com.jalriren.chat.dating.messenger.model.entity.MessageCount(b.user.uid, 60))
        val chat = chatFromNotification("hi Sara")
        // the newest page of 50 first, then the rest once the list is scrolled to its top
        Accounts.waitFor { chat.texts().takeIf { it.size == 50 && it.last() == "hi Sara" } }
        chat.binding.recyclerView.scrollToPosition(0)
        val all = Accounts.waitFor { chat.texts().takeIf { it.size == 61 } }
        assertEquals((1..60).map { "old $it" } + "hi Sara", all)
    }
}
