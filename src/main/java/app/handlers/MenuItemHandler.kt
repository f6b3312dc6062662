package app.handlers

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.chat.tasks2.ContactSyncCoroutine
import app.chat.tasks2.LoadItemsCoroutine
import app.chat.ui.BaseContactActivity
import app.network.AdminUserApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.launch

/**
 * Item clicks of the one-to-one chat's overflow menu (variant 13). [contact] is the stored Contact
 * of the chat, or null when the peer is not saved; the chat's own contact is used then.
 */
class MenuItemHandler(
    private val activity: ChatActivity,
    private val variant: Int,
    private val contact: Contact?
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = activity.viewModel
        val target = contact ?: viewModel.contact
        when (item.itemId) {
            // Mute and block go through the list screens' actions, so they behave the same here.
            R.id.menu_muteUnMute -> BaseContactActivity.handleCheckedAction(
                activity, viewModel, listOf(target), R.id.menu_mute, false, {}, 0
            )

            R.id.menu_block -> BaseContactActivity.handleCheckedAction(
                activity, viewModel, listOf(target), R.id.menu_block, target.blocked, {}, 0
            )

            R.id.menu_adminDelete, R.id.menu_adminEdit, R.id.menu_adminHide -> {
                val uids = arrayListOf(target.uid)
                val itemId = item.itemId
                activity.lifecycleScope.launch {
                    try {
                        ServiceLocator.execute {
                            when (itemId) {
                                R.id.menu_adminDelete -> LoadItemsCoroutine(false, uids, 0, 2).run()
                                R.id.menu_adminEdit -> ContactSyncCoroutine(1, uids, false, null).invoke()
                                else -> ServiceLocator.createService(AdminUserApi::class.java)
                                    .hideGroup(false, uids, 0, "")
                            }
                        }
                        activity.showToastResource(R.string.done)
                    } catch (e: Exception) {
                        activity.showToast(e.message ?: activity.getString(R.string.contact_page_error_local_common))
                    }
                }
            }

            // The admin mute's durations (its submenu) are the list screens' action on the peer.
            R.id.auto_delete_24_hours, R.id.auto_delete_7_days, R.id.auto_delete_30_days, R.id.auto_delete_90_days,
            R.id.auto_delete_disable -> BaseContactActivity.handleCheckedAction(
                activity, viewModel, listOf(target), item.itemId, false, {}, 0
            )

            else -> return false
        }
        return true
    }
}
