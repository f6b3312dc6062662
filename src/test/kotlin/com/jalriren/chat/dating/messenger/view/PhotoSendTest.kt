/*
 * Drives a two-account chat built by MediaChat. A picture set as the gallery's content is picked
 * in the media picker and sent, and the tests then check what the other side receives, what the
 * server serves, what the chat rows and the full-screen viewer draw, and how refusals appear as
 * dialogs and failed rows. Visible windows and the gallery are set on MediaChat's companion before
 * each chat is built, and the teardown turns visible windows off again and closes the chat.
 * pickAndSend opens the picker, taps entry 1 and sends the selection. drawn searches a view tree
 * for any Fresco view whose hierarchy reports a final image.
 */
package com.jalriren.chat.dating.messenger.view

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.network.ProfileApi
import app.network.ServiceLocator
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.objectBoxNative
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeView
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
import java.net.URL

/** A photo picked in the chat's media picker, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class PhotoSendTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    /**
     * Assigned inside each test, and the teardown closes it.
     */
    private lateinit var media: MediaChat

    @After
    fun stop() {
        // Reset because it was set on the companion, not on this test's chat.
        MediaChat.visibleWindows(false)
        media.close()
        server.stop()
    }

    private fun pickAndSend() {
        val picker = media.openPicker()
        media.tap(picker, 1)
        media.sendSelection(picker)
    }

    /** Whether a Fresco view in [view] has its picture (not only a placeholder). */
    private fun drawn(view: View): Boolean = ((view as? DraweeView<*>)?.hierarchy as? GenericDraweeHierarchy)?.hasImage() == true
        || (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { drawn(g.getChildAt(it)) } } == true

    @Test
    fun aPickedPhotoReachesTheOtherSideAsAPicture() {
        MediaChat.visibleWindows(true)
        MediaChat.gallery(MediaChat.picture("beach.jpg", 800, 600, Color.BLUE))
        // the owner filters the pictures of private chats, and the labeler lets a blue one pass
        media = MediaChat(server, "+12015550501", "+12015550502") { it.pvPhotoLockEnabled = false; it.filterPvNsfw = true }.apply { open() }
        pickAndSend()

        val received = media.received()
        // Type 2 is also the value that refused() and the refusal loop match for photo rows.
        assertEquals(2, received.type.toInt())
        // A path starting with http is used as it is. Any other path p is fetched as baseUrl() +
        // "user/" + p.
        val url = if (received.mediaPath.startsWith("http")) received.mediaPath else server.baseUrl() + "user/" + received.mediaPath
        val picture = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        // The decoded size must still be the source's 800 by 600, so the server hands back the
        // picture at full size.
        assertEquals(800 to 600, picture.width to picture.height)
        // Waits until the sender's stored copy with the same uid reaches delivery 3, then requires
        // its mediaPath to equal the one the receiver got.
        assertEquals(received.mediaPath, Accounts.waitFor { media.stored(received.uid)?.takeIf { it.delivery.toInt() == 3 } }.mediaPath)
        // the photo row in A's chat draws the picture
        Accounts.waitFor {
            // Idling the main looper between polls lets the adapter's list and the row bindings
            // catch up.
            ShadowLooper.idleMainLooper()
            // Until the message is in currentList, indexOfFirst gives -1, so the wait goes on
            // until the row exists, is bound and has drawn its picture.
            val position = media.chat.messageAdapter.currentList.indexOfFirst { it.uid == received.uid }
            media.chat.binding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { drawn(it) }
        }
    }

    /** Taps the chat's row of message [uid]: the viewer it opens shows the picture filling the screen (the status bar's inset is 0 here). */
    private fun viewed(uid: String) {
        Accounts.waitFor {
            ShadowLooper.idleMainLooper()
            media.chat.binding.recyclerView.findViewHolderForAdapterPosition(media.chat.messageAdapter.currentList.indexOfFirst { it.uid == uid })?.itemView
        }.performClick()
        // The tap starts the viewer from the chat activity, so its intent is taken from the chat's
        // shadow and the viewer is built from it.
        val viewer = Robolectric.buildActivity(PhotoActivity::class.java, shadowOf(media.chat).nextStartedActivity).setup().get()
        val photo = viewer.findViewById<View>(R.id.photo_view)
        Accounts.waitFor { ShadowLooper.idleMainLooper(); photo.takeIf { drawn(it) } }
        val seen = Rect()
        val screen = Rect()
        assertTrue(photo.getGlobalVisibleRect(seen))
        viewer.findViewById<View>(android.R.id.content).getGlobalVisibleRect(screen)
        // The photo's visible rectangle must equal the content view's, meaning the picture view
        // covers the whole content area.
        assertEquals(screen, seen)
        // the whole picture, fitted to the view
        val image = android.graphics.RectF().also { ((photo as DraweeView<*>).hierarchy as GenericDraweeHierarchy).getActualImageBounds(it) }
        // One pixel of slack absorbs rounding in the float bounds. For example, a 400 by 300
        // picture fitted to a view 320 wide comes to 320 by 240.
        assertTrue("$image in ${photo.width}x${photo.height}", image.width() <= photo.width + 1 && image.height() <= photo.height + 1)
    }

    @Test
    fun aSentAndAReceivedPhotoShowInTheViewer() {
        MediaChat.visibleWindows(true)
        MediaChat.gallery(MediaChat.picture("sea.jpg", 400, 300, Color.BLUE))
        media = MediaChat(server, "+12015550507", "+12015550508") { it.pvPhotoLockEnabled = false }.apply { open() }
        pickAndSend()
        // The received copy keeps the sender's uid, and viewed uses that uid to find the sender's
        // own row.
        val sent = media.received()
        viewed(sent.uid)
        // B sends the picture back
        media.other.emit("pvMessage", Gson().toJson(Message(uid = "b-photo", type = 2, mediaPath = sent.mediaPath,
            senderUid = media.b.user.uid, receiverUid = media.a.user.uid, contactType = 1)))
        // The message sent back reuses the already uploaded mediaPath, and its fixed uid b-photo
        // locates its row.
        viewed("b-photo")
    }

    /** The message of the dialog the chat shows. */
    private fun shownMessage(): String = Accounts.waitFor(30) {
        // The privacy prompt naming the contact is skipped, so only another showing dialog, such
        // as a refusal, ends the wait. 30 is passed to the wait here instead of its default.
        media.chat.dialog?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
            ?.takeIf { it != media.chat.getString(R.string.send_photo_privacy, "Sara") }
    }

    /** The photo row the chat shows, marked failed. */
    private fun refused(): Message = Accounts.waitFor {
        // Type 2 with delivery 5 picks the first failed photo row. It is null until the refusal
        // reaches the adapter's list.
        media.chat.messageAdapter.currentList.firstOrNull { it.type.toInt() == 2 && it.delivery.toInt() == 5 }
    }

    @Test
    fun aFlaggedPictureIsRefusedWithItsMessage() {
        // a skin-toned picture: the labeler finds category 1 in it
        MediaChat.gallery(MediaChat.picture("flagged.jpg", 400, 400, Color.rgb(224, 172, 140)))
        media = MediaChat(server, "+12015550503", "+12015550504") { it.pvPhotoLockEnabled = false; it.filterPvNsfw = true }.apply { open() }
        // Read before sending, so the lock time can be compared against a point that comes before
        // the refusal.
        val before = System.currentTimeMillis()
        pickAndSend()

        // The refusal text is the lock message formatted with 2.
        assertEquals(media.chat.getString(R.string.image_nsfw_lock_1, 2), shownMessage())
        // The failed row keeps a local file: path rather than a server path.
        assertTrue(refused().mediaPath.startsWith("file:"))
        // The stored lock time must be at least 120000 ms past the send. With before = 1000, it
        // must be 121000 or more.
        assertTrue(PrefsHolder.prefs.getLong("nsfwLockTime", 0) >= before + 120000)
    }

    @Test
    fun aPhotoToAReceiverWhoBlocksPhotosIsRefusedWithTheReason() {
        MediaChat.gallery(MediaChat.picture("any.jpg", 400, 400, Color.YELLOW))
        media = MediaChat(server, "+12015550505", "+12015550506") { it.pvPhotoLockEnabled = true; it.filterPvNsfw = false }
        // The receiver sets its photo lock at the server with its own token, and this happens
        // before open().
        runBlocking { ServiceLocator.createService(ProfileApi::class.java, media.b.accessToken).updatePvPhotoLock(1.toByte()) }
        media.open()
        // each refused photo stays in the chat as a failed row
        for (sends in 1..5) {
            pickAndSend()
            assertEquals(media.chat.getString(R.string.error_filter_blocked), shownMessage())
            // Dismissed so the next round's wait needs a newly showing dialog instead of finding
            // this one.
            media.chat.dialog!!.dismiss()
            // Failed photo rows must pile up: after round 1 there is one, after round 5 there are
            // five, so a refusal never replaces an earlier row.
            Accounts.waitFor { media.chat.messageAdapter.currentList.takeIf { rows -> rows.count { it.type.toInt() == 2 && it.delivery.toInt() == 5 } == sends } }
        }
    }
}
