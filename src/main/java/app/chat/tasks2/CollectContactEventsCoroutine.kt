/*
 * Feeds every ContactRequestEvent from the socket handler's contact channel, skipping other event
 * types, into a ProfileContactCollector bound to the profile view model.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import app.chat.messages.ContactRequestEvent
import kotlinx.coroutines.flow.filterIsInstance

class CollectContactEventsCoroutine(
    private val viewModel: ContactProfileViewModel,
) {
    suspend fun invoke() {
        ChatSocketHandler.contactChannel.filterIsInstance<ContactRequestEvent>().collect(ProfileContactCollector(viewModel))
    }
}
