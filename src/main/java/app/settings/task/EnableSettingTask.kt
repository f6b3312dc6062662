package app.settings.task

import app.chat.messages.ChatSocketHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tells the server over the socket that the user is online (app shown).
 * Built by App's process-lifecycle observer with the arity and (null) continuation of a suspend lambda.
 */
class EnableSettingTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChatSocketHandler.sendOnlineStatus(true)
    }
}
