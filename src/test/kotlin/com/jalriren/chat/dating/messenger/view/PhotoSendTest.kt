package com.jalriren.chat.dating.messenger.view

import android.graphics.BitmapFactory
import android.graphics.Color
import app.detector.DetectedLabel
import app.detector.ImageLabelerDetector
import app.network.ProfileApi
import app.network.ServiceLocator
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.runBlocking
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** J12: a photo picked in the chat's media picker, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class PhotoSendTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    private lateinit var media: MediaChat

    @After
    fun stop() {
        media.close()
        server.stop()
    }

    private fun pickAndSend() {
        val picker = media.openPicker()
        media.tap(picker, 1)
        media.sendSelection(picker)
    }

    @Test
    fun aPickedPhotoReachesTheOtherSideAsAPicture() {
        MediaChat.gallery(MediaChat.picture("beach.jpg", 800, 600, Color.BLUE))
        media = MediaChat(server, "+12015550501", "+12015550502").apply { open() }
        pickAndSend()

        val received = media.received()
        assertEquals(2, received.type.toInt())
        val url = if (received.mediaPath.startsWith("http")) received.mediaPath else server.baseUrl() + "user/" + received.mediaPath
        val picture = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(800 to 600, picture.width to picture.height)
        assertEquals(received.mediaPath, Accounts.waitFor { media.stored(received.uid)?.takeIf { it.delivery.toInt() == 3 } }.mediaPath)
    }

    /** The message of the dialog the chat shows. */
    private fun shownMessage(): String = Accounts.waitFor(30) {
        media.chat.dialog?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
            ?.takeIf { it != media.chat.getString(R.string.send_photo_privacy, "Sara") }
    }

    /** The photo row the chat shows, marked failed. */
    private fun refused(): Message = Accounts.waitFor {
        media.chat.messageAdapter.currentList.firstOrNull { it.type.toInt() == 2 && it.delivery.toInt() == 5 }
    }

    @Test
    fun aFlaggedPictureIsRefusedWithItsMessage() {
        MediaChat.gallery(MediaChat.picture("flagged.jpg", 400, 400, Color.RED))
        // the owner filters the pictures of private chats, and the labeler finds category 1 in this one
        media = MediaChat(server, "+12015550503", "+12015550504") { it.pvPhotoLockEnabled = false; it.filterPvNsfw = true }.apply { open() }
        ImageLabelerDetector.nextLabels = arrayListOf(DetectedLabel("explicit", 0.97f, 1, "1"))
        val before = System.currentTimeMillis()
        pickAndSend()

        assertEquals(media.chat.getString(R.string.image_nsfw_lock_1, 2), shownMessage())
        assertTrue(refused().mediaPath.startsWith("file:"))
        assertTrue(PrefsHolder.prefs.getLong("nsfwLockTime", 0) >= before + 120000)
    }

    @Test
    fun aPhotoToAReceiverWhoBlocksPhotosIsRefusedWithTheReason() {
        MediaChat.gallery(MediaChat.picture("any.jpg", 400, 400, Color.YELLOW))
        media = MediaChat(server, "+12015550505", "+12015550506") { it.pvPhotoLockEnabled = true; it.filterPvNsfw = false }
        runBlocking { ServiceLocator.createService(ProfileApi::class.java, media.b.accessToken).updatePvPhotoLock(1.toByte()) }
        media.open()
        pickAndSend()

        assertEquals(media.chat.getString(R.string.error_filter_blocked), shownMessage())
        refused()
    }
}
