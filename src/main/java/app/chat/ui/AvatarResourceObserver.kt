package app.chat.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.AvatarActivity

/**
 * The outcome of deleting the avatar on [page] in the owner's avatar viewer: the page goes, and the
 * list that is left goes back to the caller as "avatarList" (the viewer closes when none is left);
 * an error is shown with its message.
 */
class AvatarResourceObserver(private val activity: AvatarActivity, private val page: Int) : Observer<Resource<List<String>>> {
    override fun onChanged(value: Resource<List<String>>) {
        when (value.status) {
            Resource.Status.SUCCESS -> {
                val left = ArrayList(activity.avatarList as List<String>).apply { removeAt(page) }
                activity.avatarList = left
                activity.setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("avatarList", left))
                activity.showToastResource(R.string.removed_avatar_message)
                if (left.isEmpty()) return activity.finish()
                // the pager and its dots go to a page that is still there before they are redrawn
                activity.binding.pager.setCurrentItem(minOf(page, left.size - 1), false)
                activity.pagerAdapter.notifyDataSetChanged()
            }
            Resource.Status.ERROR -> activity.showToastResource(value.msgRes)
            else -> {}
        }
    }
}
