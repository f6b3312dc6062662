/*
 * Suspends while collecting contactChannelAlias into a ChatEventCollector created with 0.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler

suspend fun FlowWatcherJob(viewModel: ChatViewModel) {
    ChatSocketHandler.contactChannelAlias.collect(ChatEventCollector(viewModel, 0))
}
