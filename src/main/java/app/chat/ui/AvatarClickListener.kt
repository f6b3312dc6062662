package app.chat.ui

import android.view.View
import com.jalriren.chat.dating.messenger.view.AvatarActivity

/**
 * Clicks in the avatar viewer: 0 a tap on the photo area shows or hides the system bars and the
 * overlay, 2 the back arrow leaves the viewer. Kind 1 (the owner badge) is not known yet.
 */
class AvatarClickListener(private val activity: AvatarActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.fullScreenHelper.toggleSystemBars()
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> throw IllegalStateException("AvatarClickListener kind $kind has no known action")
        }
    }
}
