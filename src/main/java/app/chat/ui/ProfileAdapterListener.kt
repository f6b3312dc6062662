package app.chat.ui

import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity

/**
 * Retry action of the owner profile's list (the loading/error row of the adapter): loads the
 * profile again. Kind 1 is the list of recent viewers.
 */
class ProfileAdapterListener(private val activity: ProfileOwnerActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadProfile(-3)
    }
}
