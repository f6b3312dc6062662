/*
 * Applies a delivered receipt while holding the shared session lock. It finds the message by uid,
 * sets delivery to 3 and takes the time from the second argument. It copies that state onto the
 * contact whose uid equals the message's receiverUid, saves both, emits update events and lowers
 * unreadCallCount. Any failure, including a missing or non-numeric time argument, is printed and
 * dropped.
 */
package app.chat.messages

import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.sync.withLock
import kotlin.math.max
import app.chat.messages.ChatSocketHandler.sessionLock
import app.chat.messages.ChatSocketHandler.contactRepository
import app.chat.messages.ChatSocketHandler.messageRepository
import app.chat.messages.ChatSocketHandler.unreadCallCount

suspend fun messageDeliveredReceipt(args: Array<Any>) {
    sessionLock.withLock {
        try {
            val messageUid = args[0].toString()

            // The match is exact and case-sensitive. With no such message the handler returns
            // here, so nothing is saved or emitted and unreadCallCount is left unchanged.
            val message = ObjectBoxHolder.store
                .boxFor(Message::class.java)
                .query(Message_.uid.equal(messageUid, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .findFirst() ?: return@withLock

            message.delivery = 3
            message.time = args[1].toString().toLong()

            val contact = ObjectBoxHolder.store
                .boxFor(Contact::class.java)
                .query(Contact_.uid.equal(message.receiverUid, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .findFirst()

            if (contact != null) {
                // For messages of type 60 the contact's messageTime stays as it was; only the
                // delivery state is copied.
                if(message.type.toInt() != 60)
                    contact.messageTime = message.time

                contact.messageDelivery = message.delivery
                ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
                contactRepository.emit(ContactUpdate2(contact))
            }

            ObjectBoxHolder.store.boxFor(Message::class.java).put(message)
            messageRepository.emit(MessageAckEvent(message))

            // The count is clamped at zero: a null or 0 count becomes 0, and 5 becomes 4.
            unreadCallCount.value = max((unreadCallCount.value ?: 0) - 1, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
