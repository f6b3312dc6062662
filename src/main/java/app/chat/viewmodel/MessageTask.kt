package app.chat.viewmodel

import app.chat.tasks2.ChatViewModel
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.CoroutineScope

/**
 * A tapped chat message is handed to the chat again: it is (re)sent to the peer or the group, or
 * sent as an edit when it was edited. The third argument is unused.
 */
class MessageTask(
    private val viewModel: ChatViewModel,
    private val message: Message,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deliverMessage(message)
    }
}
