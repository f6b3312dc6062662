/*
 * One object serves three profile-page callbacks. Pull-to-refresh reloads the profile. The popup
 * menu opens the picker or a delete confirmation. The avatar editor's result replaces the avatar
 * list. That result path edits the Profile held in profileData in place and republishes it through
 * profileSource.
 */
package app.chat.ui

import android.app.Activity
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Profile
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity

/**
 * 个人资料页回调：刷新、菜单点击与头像编辑结果。
 */
class ProfileOwnerCallbacks(private val activity: ProfileOwnerActivity)
    : SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    override fun onRefresh() {
        activity.viewModel.loadProfile(clearOnline = true)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Unmatched item ids do nothing but still return true, so every click is reported as
        // consumed.
        when (item.itemId) {
            R.id.upload -> activity.showPickerDialog()
            R.id.remove -> BaseContactActivity.showConfirmDialog(
                activity, R.string.prompt_delete_avatar,
                activity.getString(R.string.unable_to_decode_message),
                ProfileOwnerLambda(activity, 0)
            )
        }
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        // A non-OK result, no intent, no avatarList extra, or no profile value or data each end
        // the handler without changes.
        if (result.getResultCode() != Activity.RESULT_OK) return
        val intent = result.getData() ?: return
        val vm = activity.viewModel
        val avatarList = intent.getStringArrayListExtra("avatarList") ?: return
        val resource = vm.profileData.value ?: return
        val details: Profile = resource.data ?: return
        // The existing Profile object is changed, then wrapped in a new success Resource and set
        // on profileSource.
        details.user.avatars = avatarList
        vm.profileSource.setValue(Resource.success(details))
    }
}
