/*
 * Forwards every contact event from the socket handler to a ContactEventHandler built for the main
 * view model.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import messenger.contact.sync.ContactEventHandler

class ObserveContactsCoroutine(
    private val viewModel: ChatMainViewModel,
) {
    suspend fun invoke() {
        ChatSocketHandler.contactEvents.collect(ContactEventHandler(5, viewModel))
    }
}
