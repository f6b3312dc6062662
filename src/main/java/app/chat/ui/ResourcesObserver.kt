package app.chat.ui

import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.MainActivity

/**
 * Online users for the main screen's drawer: the drawer's pull-to-refresh spinner follows the load,
 * a loaded list replaces the drawer list, a failed load shows its message as a toast.
 */
class ResourcesObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as? Resource<*> ?: return
        val drawer = activity.binding.drawerChatView
        drawer.swipeRefresh.isRefreshing = resource.status == Resource.Status.LOADING
        when (resource.status) {
            Resource.Status.SUCCESS -> activity.onlineListAdapter.submitList(resource.data as List<*>?)
            Resource.Status.ERROR -> if (resource.msgRes != 0) activity.showToastResource(resource.msgRes)
                else resource.msg?.let { activity.showToast(it) }
            else -> Unit
        }
    }
}
