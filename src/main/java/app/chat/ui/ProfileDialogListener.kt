package app.chat.ui

import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity

/**
 * Gallery permission refused while adding a profile photo (kind 0: refused, kind 1: refused for
 * good): tells the user photos need gallery access.
 */
class ProfileDialogListener(private val activity: ProfileOwnerActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.showToastResource(R.string.permission_cancel_message)
    }
}
