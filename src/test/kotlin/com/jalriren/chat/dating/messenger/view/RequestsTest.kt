package com.jalriren.chat.dating.messenger.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.messages.ChatSocketHandler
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
import com.jalriren.chat.dating.messenger.objectBoxNative
import io.socket.client.IO
import io.socket.client.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J21 from the launcher: strangers' messages arrive as requests, the pinned row opens them, one is deleted. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = Accounts.startServer()
    private val sockets = mutableListOf<Socket>()

    @After
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        sockets.forEach { it.disconnect() }
        server.stop()
    }

    private fun write(from: RegisterResult, to: RegisterResult, text: String) {
        val s = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to from.accessToken) })
        sockets += s
        s.connect()
        Accounts.waitFor { s.takeIf { it.connected() } }
        s.emit("pvMessage", Gson().toJson(Message(text = text, senderUid = from.user.uid, receiverUid = to.user.uid, contactType = 1)))
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun requestsArriveAreListedAndOneIsDeleted() {
        val a = Accounts.register("+12015550301", "Sara")
        val b = Accounts.register("+12015550302", "Omid")
        val c = Accounts.register("+12015550303", "Reza")
        PrefsHolder.setAccessToken(a.accessToken)
        PrefsHolder.setRefreshToken(a.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(a.user.apply { id = 1 })
        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        write(b, a, "hi from Omid")
        write(c, a, "hi from Reza")
        val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
        Accounts.waitFor { box.all.filter { it.isPvRequest }.takeIf { it.size == 2 } }
        val requests = Robolectric.buildActivity(RequestActivity::class.java).setup().get()
        val list = requests.binding.z as RecyclerView
        val shown = Accounts.waitFor { rows(list).takeIf { it.size == 2 } }
        println("requests: " + requests.adapter.currentList.map { (it as Contact).name })
        shown[0].performLongClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        requests.toolbar!!.menu.performIdentifierAction(com.jalriren.chat.dating.messenger.R.id.action_delete_chat, 0)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        requests.dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Accounts.waitFor { box.all.filter { it.isPvRequest }.takeIf { it.size == 1 } }
        Accounts.waitFor { rows(list).takeIf { it.size == 1 } }
        println("left: " + requests.adapter.currentList.map { (it as Contact).name })
    }
}
