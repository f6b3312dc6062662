/*
 * Suspends while collecting ChatSocketHandler.contactChannelAlias into a ContactEventHandler for
 * owner, until collection ends or the coroutine is cancelled.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import messenger.contact.sync.ContactEventHandler

class StartListeningJob(private val owner: ContactListViewModel) {
    suspend fun run() {
        ChatSocketHandler.contactChannelAlias.collect(ContactEventHandler(6, owner))
    }
}
