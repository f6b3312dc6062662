/*
 * Repeatedly tells the current contact which mode the camera is in, every three seconds for as
 * long as the scope is active. The loop is also wrapped as a suspend function type so the activity
 * can launch it in a coroutine scope.
 */
package app.chat.ui

import app.chat.messages.ChatSocketHandler
import com.jalriren.chat.dating.messenger.view.CameraActivity
import com.otaliastudios.cameraview.CameraView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.otaliastudios.cameraview.controls.Mode as i_2

suspend fun reportCameraStatus(scope: CoroutineScope, activity: CameraActivity) {
    while (scope.isActive) {
        activity.contactUid?.let {
            // Sends code 6 in VIDEO mode and 5 otherwise, with an empty payload. When contactUid
            // is null, that iteration sends nothing but still waits.
            ChatSocketHandler.sendToContact(
                if ((activity.binding.cameraView as CameraView).mode
                    == i_2.VIDEO
                ) 6 else 5,
                it, ""
            )
        }
        // delay suspends cooperatively, so cancelling the scope ends the loop here or at the next
        // isActive check.
        delay(3000)
    }
}

/** CameraActivity's status job: [reportCameraStatus] in the scope the activity launches it in. */
class CameraStatusReporter(
    private val activity: CameraActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; each invoke runs the loop in the scope passed in.
     */
    override suspend fun invoke(scope: CoroutineScope) = reportCameraStatus(scope, activity)
}
