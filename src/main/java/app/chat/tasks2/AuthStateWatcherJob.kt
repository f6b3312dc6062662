/*
 * Suspends while collecting pvSendChannelAlias into an AuthStateObserver for the view model.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler

suspend fun AuthStateWatcherJob(viewModel: LifecycleViewModel) {
    ChatSocketHandler.pvSendChannelAlias.collect(AuthStateObserver(viewModel))
}
