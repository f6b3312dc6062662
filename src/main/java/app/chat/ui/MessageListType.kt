package app.chat.ui

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.chat.messages.ChatSocketHandler
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.launch

/**
 * Overflow menu of a group chat, which keeps only the message-list item: it asks the server for
 * the group's message list again (socket "groupMessageList"), from the newest message, in place
 * of the shown rows.
 */
class MessageListType(private val activity: ChatActivity) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_messageList) return false
        val chatId = activity.viewModel.contact.uid
        // the newest page replaces the shown rows
        activity.viewModel.messages.clear()
        activity.lifecycleScope.launch {
            ChatSocketHandler.requestGroupMessageList(chatId, null, null)
        }
        return true
    }
}
