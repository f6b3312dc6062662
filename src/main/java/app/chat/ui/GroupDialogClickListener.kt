package app.chat.ui

import android.content.DialogInterface
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.ChatActivity

/**
 * "Clear history" confirmed in a group chat: the history of this chat is cleared on this side only.
 */
class GroupDialogClickListener(
    private val activity: ChatActivity,
    private val message: Message
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.clearItemsHistory(activity.viewModel, false, listOf(activity.viewModel.contact), 0, message)
    }
}
