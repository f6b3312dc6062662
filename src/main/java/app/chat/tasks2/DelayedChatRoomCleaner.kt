/*
 * Waits 3.5 seconds, then removes the last message if its type byte is 54 and posts a refresh
 * event wrapping that same list.
 */
package app.chat.tasks2

import kotlinx.coroutines.delay

class DelayedChatRoomCleaner(private val viewModel: ChatViewModel) {

    suspend fun execute() {
        delay(3500L)

        // The emptiness check guards last, which throws on an empty list.
        if (!viewModel.messages.isEmpty()) {
            val messages = viewModel.messages
            // Drop a trailing message of type 54 and publish the updated list
            if (messages.last.type == 54.toByte()) {
                messages.removeLast()
                val event: MessageListRefreshEvent = MessageListRefreshEvent(messages)
                viewModel.messagesFlow.postValue(event)
            }
        }

    }

}
