package com.jalriren.chat.dating.messenger.view

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.messages.ChatSocketHandler
import app.chat.ui.BaseContactActivity
import app.chat.ui2.BaseMediaAdapter
import app.util2.ActivityRouter
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import io.socket.client.IO
import io.socket.client.Socket
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Test helpers for the list jobs: the app's user on its main screen, other users as plain socket clients. */
class ListScreens(private val server: StubServer) {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val devices = mutableListOf<Socket>()

    /** [user] signed in as sign-in leaves it; the launcher opens the main screen, whose socket connects. */
    fun open(user: RegisterResult): MainActivity {
        PrefsHolder.setAccessToken(user.accessToken)
        PrefsHolder.setRefreshToken(user.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(user.user.apply { id = 1 })
        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        return main
    }

    /** The screen the app opened last, started from its intent. */
    fun <A : android.app.Activity> opened(screen: Class<A>): A =
        Robolectric.buildActivity(screen, Accounts.waitFor { shadowOf(app).nextStartedActivity }).setup().get()

    /** [from] on another device writes [text] to [to]. */
    fun write(from: RegisterResult, to: RegisterResult, text: String) {
        val s = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to from.accessToken) })
        devices += s
        s.connect()
        Accounts.waitFor { s.takeIf { it.connected() } }
        s.emit("pvMessage", Gson().toJson(Message(text = text, senderUid = from.user.uid, receiverUid = to.user.uid, contactType = 1)))
    }

    /** [user] on another device: what reaches it as [event] is queued. */
    fun listen(user: RegisterResult, event: String): java.util.concurrent.LinkedBlockingQueue<String> {
        val inbox = java.util.concurrent.LinkedBlockingQueue<String>()
        val s = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to user.accessToken) })
        devices += s
        s.on(event) { inbox.add(it[0].toString()) }
        s.connect()
        Accounts.waitFor { s.takeIf { it.connected() } }
        return inbox
    }

    /** The app's user writes to [to] through the chat socket, as the chat screen sends. */
    fun send(to: RegisterResult, text: String) = kotlinx.coroutines.runBlocking {
        ChatSocketHandler.sendPvMessage(Contact(uid = to.user.uid, name = to.user.name), Message(text = text))
    }

    /** The row of [list] that shows the contact named [name], once it is shown. */
    fun row(list: RecyclerView, name: String): View = Accounts.waitFor {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        val adapter = list.adapter as BaseMediaAdapter
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
            val p = list.getChildAdapterPosition(it)
            p >= 0 && (adapter.currentList[p] as? Contact)?.name == name
        }
    }

    /** The names [list] shows, once its rows are laid out. */
    fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        val adapter = list.adapter as BaseMediaAdapter
        return (0 until list.childCount).mapNotNull { (adapter.currentList.getOrNull(list.getChildAdapterPosition(list.getChildAt(it))) as? Contact)?.name }
    }

    /** Taps the selection bar's item [id] and answers yes to the dialog it opens, if any. */
    fun act(screen: BaseContactActivity, toolbar: com.google.android.material.appbar.MaterialToolbar, id: Int, confirm: Boolean = true) {
        toolbar.menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
        if (confirm) screen.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        devices.forEach { it.disconnect() }
        server.stop()
    }
}
