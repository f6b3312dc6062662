/*
 * Sends an outgoing message over the chat socket, picking the path by the contact's kind; a
 * contact that is neither a user nor a group sends nothing.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import com.jalriren.chat.dating.messenger.model.entity.Message

class SendMessageCoroutine(
    private val chatViewModel: ChatViewModel,
    private val outgoingMessage: Message,
    private val disableNextEffects: Boolean
) {

    suspend operator fun invoke() {
        val c = chatViewModel.contact

        if (c.isUser) {
            ChatSocketHandler.applyMessageUpdate(
                outgoingMessage, c.uid, disableNextEffects
            )
        } else if (c.isGroup) {
            // This overwrites the type on the passed-in message object itself, so callers holding
            // it see 20 afterwards.
            outgoingMessage.type = 20

            ChatSocketHandler.sendGroupMessage(outgoingMessage)
        }
    }
}
