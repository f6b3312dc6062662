/*
 * Parses an incoming message from the JSON in the first argument, sets transfer to 2 and delivery
 * to 1, and emits it as a MessageSentEvent without saving it; parse errors are printed.
 */
package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.sync.withLock
import com.google.gson.Gson
import app.chat.messages.ChatSocketHandler.sessionLock
import app.chat.messages.ChatSocketHandler.messageRepository

suspend fun receiveMessage(args: Array<Any>) {
    sessionLock.withLock {
        try {
            val message = Gson().fromJson(args[0].toString(), Message::class.java)

            message.transfer = 2
            message.delivery = 1

            messageRepository.emit(MessageSentEvent(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
