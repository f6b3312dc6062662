package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

suspend fun receiveMessage(args: Array<Any>) {
    sessionLock.withLock {
        try {
            val message = JsonParser().fromJson(Message::class.java, args[0].toString())

            // Overrides any transfer and delivery values from the payload. A payload that fails to
            // parse is logged and dropped.
            message.transfer = 2
            message.delivery = 1

            messageRepository.submit(ReceivedMessageUpdate(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
