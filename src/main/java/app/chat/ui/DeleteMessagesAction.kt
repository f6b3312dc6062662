package app.chat.ui

import app.chat.messages.ChatSocketHandler
import app.chat.tasks2.ChatViewModel
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.launch

/**
 * Confirmed "delete" of chat messages: each one becomes a deleted message (type 20, no text) that
 * replaces the shown one; a private chat's copy is removed and the other side told (onMessageSent),
 * a group gets the deleted message.
 */
class DeleteMessagesAction(
    private val viewModel: ChatViewModel,
    private val items: List<Message>,
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        for (item in items) {
            val deleted = item.copy(type = 20, text = "")
            viewModel.updateMessage(deleted)
            App.appScope.launch(viewModel.dispatcher) {
                if (viewModel.contact.isUser) ChatSocketHandler.onMessageSent(viewModel.contact, deleted)
                else viewModel.deliverMessage(deleted)
            }
        }
    }
}
