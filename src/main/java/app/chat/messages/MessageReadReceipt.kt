/*
 * Applies a read receipt while holding the shared session lock. It finds the message by uid, sets
 * delivery to 4, copies that onto the contact matched by receiverUid, saves both and emits update
 * events. Each path ends by emitting messageReadReceived with the uid through eventEmitter when
 * one is set, including an unknown uid and a caught failure.
 */
package app.chat.messages

import app.util2.MessageDao
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.sync.withLock
import app.chat.messages.ChatSocketHandler.sessionLock
import app.chat.messages.ChatSocketHandler.contactRepository
import app.chat.messages.ChatSocketHandler.messageRepository
import app.chat.messages.ChatSocketHandler.eventEmitter

suspend fun messageReadReceipt(args: Array<Any>) {
    sessionLock.withLock {
        try {
            val messageUid = args[0].toString()

            val message = ObjectBoxHolder.store
                .boxFor(Message::class.java)
                .query(Message_.uid.equal(messageUid, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .findFirst()

            if (message == null) {
                eventEmitter?.emit("messageReadReceived", messageUid)
                return@withLock
            }

            message.delivery = 4
            val contact = ObjectBoxHolder.store
                .boxFor(Contact::class.java)
                .query(Contact_.uid.equal(message.receiverUid, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .findFirst()

            if (contact != null) {
                contact.messageDelivery = message.delivery
                ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
                contactRepository.emit(ContactUpdate2(contact))
            }

            // Unlike the delivered receipt, the contact's messageTime is not changed here, and the
            // event is emitted before the message is saved.
            messageRepository.emit(DeliveryReceiptEvent(message))
            MessageDao.save(message)

            eventEmitter?.emit("messageReadReceived", message.uid)
        }catch (e: Exception) {
            e.printStackTrace()

            // The uid is read again because the failure may have come from args[0] itself. This
            // inner try keeps that second exception from escaping the lock block.
            try {
                val messageUid = args[0].toString()
                eventEmitter?.emit("messageReadReceived", messageUid)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
