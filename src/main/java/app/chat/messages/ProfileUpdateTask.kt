/*
 * Packs five socket arguments into a MessageHistoryEvent, wrapping args[0] as a Message's receiver
 * uid, and emits it while holding the shared mutex.
 */
package app.chat.messages

import kotlinx.coroutines.sync.withLock
import com.jalriren.chat.dating.messenger.model.entity.Message

class ProfileUpdateTask(val initialArgs: Array<Any?>) {
    suspend operator fun invoke() {
        val args = initialArgs
        ChatSocketHandler.mutex.withLock {
            try {
                ChatSocketHandler.messageEvents.emit(
                    MessageHistoryEvent(
                        message = Message(receiverUid = args[0].toString()),
                        json = args[1].toString(),
                        prepend = args[2].toString().toBoolean(),
                        highlight = args[3].toString().toBoolean(),
                        focusUid = args[4].toString(),
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
