package app.chat.appearance

import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.launcher.ChatLauncher
import app.chat.messages.ChatSocketHandler
import app.chat.tasks2.MessagePreparer
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.objectBoxNative
import com.jalriren.chat.dating.messenger.view.ChatActivity
import com.jalriren.chat.dating.messenger.view.SettingsActivity
import com.rtugeek.android.colorseekbar.ColorSeekBar
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Message colours chosen in settings reach the chat's bubble and the server; the start colour leads on every bubble. */
@RunWith(RobolectricTestRunner::class)
class MessageColoursTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = Accounts.startServer()
    private lateinit var other: Socket

    @After
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        if (::other.isInitialized) other.disconnect()
        server.stop()
    }

    private fun openPicker(settings: SettingsActivity): ColorPickerDialogFragment {
        (settings.supportFragmentManager.findFragmentByTag("main") as PreferenceFragmentCompat)
            .findPreference<Preference>("pref_message_color")!!.performClick()
        ShadowLooper.idleMainLooper()
        return settings.supportFragmentManager.fragments.filterIsInstance<ColorPickerDialogFragment>().last()
    }

    /** A touch on the bar at [fraction] of its width picks the colour there. */
    private fun ColorSeekBar.pick(fraction: Float): Int {
        layout(0, 0, 1000, 50)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            dispatchTouchEvent(MotionEvent.obtain(now, now, action, fraction * 1000, 25f, 0))
        ShadowLooper.idleMainLooper()
        return color
    }

    /** The colour a gradient shows first: at its top, or at its left when it runs across. */
    private fun GradientDrawable.leading(): Int = when (orientation) {
        GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.RIGHT_LEFT -> colors!!.last()
        else -> colors!!.first()
    }

    /** The gradient drawable of the chat's bubble that holds [colour], once it is shown. */
    private fun bubbleWith(list: RecyclerView, colour: Int): GradientDrawable = Accounts.waitFor {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            generateSequence(listOf(row)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().firstNotNullOfOrNull { (it.background as? GradientDrawable)?.takeIf { g -> g.colors?.contains(colour) == true } }
        }.firstOrNull()
    }

    @Test
    fun chosenColoursReachTheChatBubbleAndTheServerInOrder() {
        val me = Screens.signIn("+12015550401", "Sara")
        val peer = Accounts.register("+12015550402", "Omid")
        val inbox = LinkedBlockingQueue<String>()
        other = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to peer.accessToken) })
        // a first message from someone not yet a contact comes as a request
        for (event in listOf("pvMessage", "onRequest")) other.on(event) { inbox.add(it[0].toString()) }
        other.connect()
        val main = Screens.mainScreen().get()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }

        // settings: the start and the end colour are picked on their bars
        val settings = Screens.settings(main)
        var picker = openPicker(settings)
        val start = picker.binding.endColorBar.pick(0.3f) // the bar under the "start" label
        val end = picker.binding.startColorBar.pick(0.8f)
        assertNotEquals(start, end)
        assertEquals(start, PrefsHolder.getBubbleColorStart())
        assertEquals(end, PrefsHolder.getBubbleColorEnd())
        val previewBubble = picker.binding.previewText.background as GradientDrawable
        val preview = previewBubble.colors!!
        assertEquals(start, previewBubble.leading()) // the start colour on the left
        picker.dismiss()
        // opened again, each bar shows its colour
        picker = openPicker(settings)
        assertEquals(start, picker.binding.endColorBar.color)
        assertEquals(end, picker.binding.startColorBar.color)

        // a message in the chat with Omid carries them to the server, and its bubble shows them as the preview did
        val contact = Contact(uid = peer.user.uid, name = "Omid").apply { itemType = 1 }
        ChatLauncher.startChatDefault(main, contact)
        val chat = Screens.opened(ChatActivity::class.java).get()
        // what the send button runs (typing into the chat's input is the chat screen's own issue)
        runBlocking { MessagePreparer(chat.viewModel, Message(type = 0, text = "hi Omid")).run() }
        val received = Gson().fromJson(inbox.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("nothing sent"), Message::class.java)
        assertEquals("hi Omid", received.text)
        assertEquals(start, received.bubbleColorStart)
        assertEquals(end, received.bubbleColorEnd)
        val list = chat.binding.recyclerView as RecyclerView
        val bubble = bubbleWith(list, start)
        assertArrayEquals(preview, bubble.colors)
        assertEquals(start, bubble.leading()) // the start colour on top

        // Omid's answer in his colours: his start colour leads on Sara's screen too
        val (hisStart, hisEnd) = 0xFF102030.toInt() to 0xFF405060.toInt()
        other.emit("pvMessage", Gson().toJson(Message(text = "hi Sara", senderUid = peer.user.uid, receiverUid = me.user.uid, contactType = 1, bubbleColorStart = hisStart, bubbleColorEnd = hisEnd)))
        assertEquals(hisStart, bubbleWith(list, hisStart).leading())
    }

    @Test
    fun aChosenRequestCleanupShowsAsItsSummaryAtOnce() {
        Screens.signIn("+12015550403", "Sara")
        val settings = Screens.settings(Screens.mainScreen().get())
        val fragment = settings.supportFragmentManager.findFragmentByTag("main") as PreferenceFragmentCompat
        val cleanup = fragment.findPreference<androidx.preference.ListPreference>("pref_auto_delete_requests")!!
        cleanup.performClick()
        ShadowLooper.idleMainLooper()
        val choices = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        choices.performItemClick(choices, 2, choices.getItemIdAtPosition(2))
        ShadowLooper.idleMainLooper()
        assertEquals("86400000", cleanup.value)
        assertEquals("After 1 day", cleanup.summary.toString())
    }
}
