package app.ui.runnable

import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.MainActivity

/**
 * Deferred main-screen action chosen by kind. Kind 26 runs when the notification permission was
 * refused: the user is told that no message notifications will be shown.
 */
class ScrollRunnable(private val kind: Int, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            26 -> activity.showToastResource(R.string.notification_permission_denied)
            else -> throw IllegalStateException("ScrollRunnable kind $kind has no known action")
        }
    }
}
