package app.chat.messages

import kotlinx.coroutines.sync.withLock

class FlushTask {
    suspend operator fun invoke() {
        AppGlobals.mutex.withLock {
            // Emitted under the shared mutex, so it never interleaves with other tasks.
            AppGlobals.heartbeats.emit(Heartbeat)
        }
    }
}
