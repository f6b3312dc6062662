/*
 * Suspends while collecting messageChannelAlias into a ChatEventCollector created with 1.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler

suspend fun FlowWatcherJob2(viewModel: ChatViewModel) {
    ChatSocketHandler.messageChannelAlias.collect(ChatEventCollector(viewModel, 1))
}
