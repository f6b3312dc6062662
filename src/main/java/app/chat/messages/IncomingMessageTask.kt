/*
 * Turns raw socket arguments into a Message, stamps its status fields and emits a save or edit
 * event, holding the shared mutex so these tasks emit one at a time.
 */
package app.chat.messages

import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

class IncomingMessageTask(private val initialArgs: Array<Any?>) {
    suspend operator fun invoke() {
        val args = initialArgs
        ChatSocketHandler.mutex.withLock {
            try {
                // args[0] is the message JSON and args[1] the own flag; transfer is 1 when the
                // user sent it (own), else 2.
                val online = args[1].toString().toBoolean()
                val message = Gson().fromJson(args.first().toString(), Message::class.java) as Message
                message.apply {
                    delivery = 4
                    transfer = if (online) 1 else 2
                    contactType = 2
                }

                // Type 20 or the edited flag sends the message out as an edit event with bubble 4
                // instead of a save.
                if (message.type.toInt() != 20 && !message.edited)
                    ChatSocketHandler.messageEvents.emit(MessageSaveAction(message))
                else ChatSocketHandler.messageEvents.emit(
                    MessageEditEvent(message.apply {
                        bubble = 4
                    })
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
