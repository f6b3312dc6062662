/*
 * Calls markRead for the given id straight away and then every 3000 ms, until the calling
 * coroutine scope is cancelled.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.periodicRefresh(activity: ChatActivity, id: Int) {
    val scope = this
    while (scope.isActive) {
        activity.viewModel.markRead(id)
        delay(3000L)
    }
}
