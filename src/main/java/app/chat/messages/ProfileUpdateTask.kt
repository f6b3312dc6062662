package app.chat.messages

import kotlinx.coroutines.sync.withLock

class ProfileUpdateTask(val initialArgs: Array<Any?>) {
    suspend operator fun invoke() {
        val args = initialArgs
        ChatSocketHandler.mutex.withLock {
            try {
                // Positional args: name, photo, online, typing, latest seen. Flags are true only
                // for "true" in any case; anything else reads false.
                ChatSocketHandler.messageEvents.emit(
                    ProfileUpdate(
                        name = args[0].toString(),
                        photo = args[1].toString(),
                        online = args[2].toString().toBoolean(),
                        typing = args[3].toString().toBoolean(),
                        latestSeen = args[4].toString(),
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
