package app.chat.ui

import app.chat.tasks2.ChatViewModel
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.launch

/**
 * Confirmed "delete" of chat messages: each one becomes a deleted message (type 20, no text),
 * replaces the shown one and is sent as an edit so the other side drops it too.
 */
class DeleteMessagesAction(
    private val viewModel: ChatViewModel,
    private val items: List<Message>,
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        for (item in items) {
            val deleted = item.copy(type = 20, text = "", edited = true)
            viewModel.updateMessage(deleted)
            App.appScope.launch(viewModel.dispatcher) {
                viewModel.deliverMessage(deleted)
            }
        }
    }
}
