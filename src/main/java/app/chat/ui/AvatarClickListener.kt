package app.chat.ui

import android.view.View
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.AvatarActivity

/**
 * Clicks in the avatar viewer: 0 a tap on the photo area shows or hides the system bars and the
 * overlay, 1 the owner badge asks to delete the shown avatar, 2 the back arrow leaves the viewer.
 */
class AvatarClickListener(private val activity: AvatarActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.fullScreenHelper.toggleSystemBars()
            1 -> BaseContactActivity.showConfirmDialog(
                activity, R.string.prompt_delete_avatar,
                activity.getString(R.string.unable_to_decode_message), AvatarPageLoader(activity)
            )
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> throw IllegalStateException("AvatarClickListener kind $kind has no known action")
        }
    }
}
