package com.jalriren.chat.dating.messenger.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.model.entity.Message
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.graphics.Color
import callbacks.ActivityListener
import com.canhub.cropper.CropImageView
import android.os.SystemClock
import android.view.MotionEvent
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** A picture taken in the camera screen, opened from the chat's picker, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    /** Whether A may send videos (the picker then offers the camera for video). */
    private var video = false
    private val media = MediaChat(server, "+12015550601", "+12015550602") { it.pvVideo = video }

    @After
    fun stop() {
        media.close()
        server.stop()
    }

    /** Runs the screen the chat started for a result, and hands its result back to the chat. */
    private fun <A : Activity> resultOf(screen: Class<A>, use: (A) -> Unit) {
        val started = Accounts.waitFor { shadowOf(media.chat).nextStartedActivityForResult }
        assertEquals(screen.name, started.intent.component?.className)
        val controller = Robolectric.buildActivity(screen, started.intent).setup()
        val activity = controller.get()
        use(activity)
        Accounts.waitFor { activity.takeIf { it.isFinishing } }
        shadowOf(media.chat).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        controller.pause().stop().destroy() // as the finished screen goes away (the camera's status job ends with it)
    }

    @Test
    fun aPictureTakenInTheCameraIsSentToTheChat() {
        MediaChat.gallery(MediaChat.picture("old.jpg", 300, 300, Color.GRAY))
        media.open()
        media.tap(media.openPicker(), 0)

        resultOf(CameraActivity::class.java) { camera ->
            // the open camera tells B that A is taking a picture
            val status = generateSequence { media.statuses.poll(10, TimeUnit.SECONDS) }.first { it.second != 4 }
            assertEquals(media.a.user.uid to 5, status)
            val shutter = camera.findViewById<android.view.View>(R.id.timerProgress)
            val now = SystemClock.uptimeMillis()
            shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
        resultOf(CropPhotoActivity::class.java) { crop ->
            // the crop screen shows the taken picture; its cropper draws with EGL, which this host
            // lacks, so the crop it would deliver is handed to the screen's own listener
            val taken = (crop.viewModel.value as app.chat.tasks2.AvatarPreviewViewModel).avatarLiveData.value!!
            assertEquals(640, BitmapFactory.decodeFile(taken.path).width)
            ActivityListener(25, crop).onCropImageComplete(crop.findViewById(R.id.crop_image),
                CropImageView.CropResult(null, taken, null, taken, null, floatArrayOf(), null, null, 0, 1))
        }

        val received = media.received()
        assertEquals(2, received.type.toInt())
        assertEquals(received.mediaPath, Accounts.waitFor { media.stored(received.uid)?.takeIf { it.delivery.toInt() == 3 } }.mediaPath)
    }

    @Test
    fun aVideoTakenInTheCameraIsReceivedAndAReceivedVideoPlaysInTheViewer() {
        video = true
        MediaChat.gallery(MediaChat.picture("old.jpg", 300, 300, Color.GRAY))
        media.online()
        media.open()
        media.tap(media.openPicker(), 0)

        lateinit var clip: File
        resultOf(CameraActivity::class.java) { camera ->
            // the camera opens for video and tells B that A is recording one
            val status = generateSequence { media.statuses.poll(10, TimeUnit.SECONDS) }.first { it.second != 4 }
            assertEquals(media.a.user.uid to 6, status)
            val shutter = camera.findViewById<android.view.View>(R.id.timerProgress)
            val now = SystemClock.uptimeMillis()
            shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 1f, 1f, 0))
            clip = File(Accounts.waitFor { shadowOf(camera).resultIntent?.getStringExtra("path") })
            // the size and first frame the device's decoder would read from the recorded clip
            ShadowMediaMetadataRetriever.addMetadata(clip.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "176")
            ShadowMediaMetadataRetriever.addMetadata(clip.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "144")
            ShadowMediaMetadataRetriever.addFrame(clip.absolutePath, 0L,
                Bitmap.createBitmap(176, 144, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) })
        }
        resultOf(VideoEditorActivity::class.java) { editor -> editor.findViewById<android.view.View>(R.id.fab).performClick() }

        val received = media.received()
        assertEquals(6, received.type.toInt())
        assertArrayEquals(clip.readBytes(), URL(server.baseUrl() + "user/" + received.mediaPath).openStream().use { it.readBytes() })

        // B sends the clip back; A taps it in the chat and the viewer streams it from the media host
        val answer = Message(uid = "b-video", type = 6, mediaPath = received.mediaPath, senderUid = media.b.user.uid,
            receiverUid = media.a.user.uid, contactType = 1)
        media.other.emit("pvMessage", Gson().toJson(answer))
        val list = media.chat.binding.recyclerView as RecyclerView
        Accounts.waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { media.chat.messageAdapter.currentList[list.getChildViewHolder(it).bindingAdapterPosition].uid == "b-video" }
        }.performClick()
        val viewer = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(media.chat).nextStartedActivity).setup().get()
        // the clip's second is known once its GET reached the stub and it was read
        Accounts.waitFor { viewer.player.takeIf { it.playbackState == Player.STATE_READY } }
        assertEquals(1000L, viewer.player.duration)
        // the player fills the screen (the status bar's inset is 0 here)
        val seen = android.graphics.Rect()
        val screen = android.graphics.Rect()
        assertTrue(viewer.findViewById<android.view.View>(R.id.player_view).getGlobalVisibleRect(seen))
        viewer.findViewById<android.view.View>(android.R.id.content).getGlobalVisibleRect(screen)
        assertEquals(screen, seen)
    }
}
