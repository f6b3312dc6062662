package app.chat.tasks2

import app.chat.messages.ChatSocketHandler

class CollectContactEventsCoroutine(
    private val viewModel: ContactProfileViewModel,
) {
    /**
     * Suspends until the flow completes or this coroutine is cancelled.
     */
    suspend fun invoke() {
        ChatSocketHandler.contactEvents.collect(ProfileContactCollector(viewModel))
    }
}
