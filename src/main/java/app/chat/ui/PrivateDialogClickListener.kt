package app.chat.ui

import android.content.DialogInterface
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.ChatActivity
import databinding.CheckBoxDialogBinding

/**
 * "Clear history" confirmed in a private chat. The dialog's checkbox, read at click time, decides
 * whether the history is cleared for the other side as well.
 */
class PrivateDialogClickListener(
    private val activity: ChatActivity,
    private val message: Message,
    private val checkBinding: CheckBoxDialogBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val bothSides = checkBinding.checkBox.isChecked
        activity.clearItemsHistory(activity.viewModel, bothSides, listOf(activity.viewModel.contact), 0, message)
    }
}
