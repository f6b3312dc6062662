/*
 * Builds a Message from uid, time and text arguments and emits it as a MessageTimeEvent while
 * holding the shared mutex.
 */
package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

class MessageCreateTask(private val initialArgs: Array<Any?>) {
    suspend operator fun invoke(){
        val args = initialArgs
        ChatSocketHandler.mutex.withLock {
            try {
                ChatSocketHandler.messageEvents.emit(
                    MessageTimeEvent(
                        Message(
                            uid = args[0].toString(),
                            time = args[1].toString().toLong(),
                            text = args[2].toString()
                        )
                    )
                )
            } catch (ex: Exception) {
                // A missing argument or a time that does not parse as Long throws and is only
                // printed, so nothing is emitted.
                ex.printStackTrace()
            }
        }
    }
}
