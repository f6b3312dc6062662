/*
 * Passes the messages list and the force flag, with the sender view model's contact, to
 * ChatSocketHandler.markMessagesRead.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message

class SyncContactsLambda(
    private val sender: ChatViewModel,
    private val contacts: ArrayList<Message>,
    private val force: Boolean
) {

    suspend operator fun invoke() {
        ChatSocketHandler.markMessagesRead(sender.contact, contacts, force)
    }

}
