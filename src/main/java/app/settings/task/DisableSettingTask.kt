package app.settings.task

import app.chat.messages.ChatSocketHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tells the server over the socket that the user is offline (app hidden).
 * Built by App's process-lifecycle observer with the arity and (null) continuation of a suspend lambda.
 */
class DisableSettingTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChatSocketHandler.sendOnlineStatus(false)
    }
}
