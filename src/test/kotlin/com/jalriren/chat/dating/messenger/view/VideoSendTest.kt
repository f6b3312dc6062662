/*
 * Robolectric test of sending a video from Sara's chat. A file with a faked size and first frame
 * is offered by the gallery, picked with editing, passed through VideoEditorActivity and uploaded
 * once the network returns. While Sara is offline, the test checks the row's thumbnail and that
 * rebinding adds no lifecycle observer. After she connects, it checks what the receiver gets and
 * what the server stores.
 */
package com.jalriren.chat.dating.messenger.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.chat.ui2.ImageMessageViewHolder2
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.net.URL

/** A video picked in the chat, through the video editor and the upload worker, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class VideoSendTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    private val media = MediaChat(server, "+12015550701", "+12015550702") { it.pvVideo = true }

    @After
    fun stop() {
        MediaChat.visibleWindows(false)
        media.close()
        server.stop()
    }

    /**
     * An absolute URL is fetched as given; a relative path goes under the server's user/ folder,
     * so "v/clip.mp4" is read from baseUrl() + "user/v/clip.mp4".
     */
    private fun stored(url: String): ByteArray =
        URL(if (url.startsWith("http")) url else server.baseUrl() + "user/" + url).openStream().use { it.readBytes() }

    @Test
    fun aVideoFromTheEditorIsUploadedByTheWorkerAndReceived() {
        // the video's bytes, and the size and first frame the device's decoder would read from them
        val video = File(ApplicationProvider.getApplicationContext<App>().filesDir, "clip.mp4").apply { writeBytes(ByteArray(4000) { it.toByte() }) }
        // The shadow retriever reports 640 by 480 for this path, and the next call gives it a
        // green frame of that size at time 0.
        ShadowMediaMetadataRetriever.addMetadata(video.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(video.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480")
        ShadowMediaMetadataRetriever.addFrame(video.absolutePath, 0L,
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) })
        MediaChat.gallery(video)
        MediaChat.visibleWindows(true)
        // Sara starts without network, so the upload stays pending while her row is inspected.
        media.online(network = false)
        media.open()
        val picker = media.openPicker()
        media.tap(picker, 1)
        media.sendSelection(picker, edit = true)

        // With edit = true the chat starts the editor for a result; the wait ends once that launch
        // is recorded.
        val started = Accounts.waitFor { shadowOf(media.chat).nextStartedActivityForResult }
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, started.intent).setup().get()
        editor.findViewById<android.view.View>(R.id.fab).performClick()
        // Robolectric does not pass results between activities by itself, so the editor's result
        // code and intent are handed to the chat directly.
        shadowOf(media.chat).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        // while the upload waits for the network, A's row shows the video's thumbnail, and binding
        // the row again leaves one observer of the upload on the chat
        val rows = media.chat.binding.recyclerView
        // Each poll first runs pending main-thread work, then takes the row of the newest type-6
        // message; the cast gives null until a video row is bound, and the image check waits for
        // its thumbnail.
        val row = Accounts.waitFor {
            ShadowLooper.idleMainLooper()
            (rows.findViewHolderForAdapterPosition(media.chat.messageAdapter.currentList.indexOfLast { it.type.toInt() == 6 }) as? ImageMessageViewHolder2)
                ?.takeIf { it.imageView.hierarchy.hasImage() }
        }
        // Three rebinds of the same row must leave the chat's lifecycle observer count where it
        // was.
        val observers = (media.chat.lifecycle as LifecycleRegistry).observerCount
        repeat(3) {
            media.chat.messageAdapter.notifyItemChanged(row.bindingAdapterPosition)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(observers, (media.chat.lifecycle as LifecycleRegistry).observerCount)
        // Only now does Sara reach the server, so the worker can finish the upload.
        media.connect()

        val received = media.received()
        assertEquals(6, received.type.toInt())
        assertArrayEquals(video.readBytes(), stored(received.mediaPath))
        // the thumbnail the worker sent is where the receiving app loads it from
        val thumbnail = stored(received.mediaPath.substringBeforeLast('.') + ".png")
        assertEquals(480, BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.size).width)
    }
}
