/*
 * Loops until the scope is cancelled: it waits groupsLoaderDelay, then calls fetchGroup(null). The
 * first fetch comes only after one full delay, and the delay is re-read on each pass.
 */
package app.chat.tasks2

import app.util2.CurrentUserHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingLoop(private val owner: ChatMainViewModel) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(CurrentUserHolder.groupsLoaderDelay)
            owner.fetchGroup(null)
        }
    }
}
