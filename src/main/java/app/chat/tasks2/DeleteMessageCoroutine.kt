/*
 * Removes a message from the chat's in-memory list and, for one-to-one contacts, first reports it
 * through the socket handler.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import com.jalriren.chat.dating.messenger.model.entity.Message

class DeleteMessageCoroutine(
    private val chatViewModel: ChatViewModel,
    private val msg: Message
) {

    suspend operator fun invoke() {
        if (chatViewModel.contact.isUser) {
            ChatSocketHandler.onMessageSent(chatViewModel.contact, msg)
        }
        val didRemove = chatViewModel.messages.removeByUid(msg.uid)

        // Observers get the whole list again only when removeByUid reports a removal, so an
        // unknown uid causes no refresh.
        if (didRemove) {
            val event = MessageListRefreshEvent(chatViewModel.messages)
            chatViewModel.messagesFlow.update(event)
        }
    }
}
