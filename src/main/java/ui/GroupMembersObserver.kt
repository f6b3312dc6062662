package ui

import app.chat.ui2.OnlineListAdapter
import app.databinding.ChatListBinding
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.ChatActivity

/**
 * Feeds the group members sheet of a chat: the sheet's refresh spinner follows the load, loaded
 * members go into its list, and a failed load shows the error dialog. [members] is the sheet's
 * list adapter and [sheet] the sheet's view binding, both built lazily on first use.
 */
class GroupMembersObserver(
    private val activity: ChatActivity,
    private val members: Lazy<Any?>,
    private val sheet: Lazy<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as? Resource<*> ?: return
        val binding = sheet.value as ChatListBinding
        binding.refreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
        when (resource.status) {
            Resource.Status.SUCCESS -> (members.value as OnlineListAdapter).submitList(resource.data as List<*>?)
            Resource.Status.ERROR -> app.chat.ui.BaseContactActivity.showErrorDialog(
                activity, resource.msgRes, resource.msg, arrayOf<Any>(*resource.args.filterNotNull().toTypedArray())
            )
            else -> Unit
        }
    }
}
