package com.jalriren.chat.dating.messenger.view

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import callbacks.ActivityListener
import com.canhub.cropper.CropImageView
import android.os.SystemClock
import android.view.MotionEvent
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** J16: a picture taken in the camera screen, opened from the chat's picker, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()
    private val media = MediaChat(server, "+12015550601", "+12015550602")

    @After
    fun stop() {
        media.close()
        server.stop()
    }

    /** Runs the screen the chat started for a result, and hands its result back to the chat. */
    private fun <A : Activity> resultOf(screen: Class<A>, use: (A) -> Unit) {
        val started = Accounts.waitFor { shadowOf(media.chat).nextStartedActivityForResult }
        assertEquals(screen.name, started.intent.component?.className)
        val activity = Robolectric.buildActivity(screen, started.intent).setup().get()
        use(activity)
        Accounts.waitFor { activity.takeIf { it.isFinishing } }
        shadowOf(media.chat).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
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
}
