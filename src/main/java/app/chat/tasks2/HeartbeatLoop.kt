/*
 * Repeatedly asks the view model to refresh while the scope stays active, passing fromCache true
 * when no socket exists or it is disconnected.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import app.util2.CurrentUserHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.heartbeatLoop(viewModel: ContactViewModel) {
    if (!isActive) return
    delay(CurrentUserHolder.refreshDelay)
    while (true) {
        val handler = ChatSocketHandler.socket
        viewModel.launchSync(handler == null || !handler.connected())
        // Each cycle waits refreshInterval plus refreshDelay.
        delay(CurrentUserHolder.refreshInterval)
        if (!isActive) return
        delay(CurrentUserHolder.refreshDelay)
    }
}
