/*
 * Emits Heartbeat on ChatSocketHandler's heartbeats flow while holding the shared mutex.
 */
package app.chat.messages

import kotlinx.coroutines.sync.withLock

class FlushTask {
    suspend operator fun invoke() {
        ChatSocketHandler.mutex.withLock {
            ChatSocketHandler.heartbeats.emit(Heartbeat)
        }
    }
}
