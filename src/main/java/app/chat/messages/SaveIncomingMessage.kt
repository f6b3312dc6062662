/*
 * Replaces the whole stored conversation with one contact by the single incoming message, under
 * the ChatSocketHandler.session mutex. It first deletes that contact's messages and counts. Then,
 * only if the sender is a saved contact, it stores the message, resets the contact's unread count,
 * moves that count off the pinned requests contact, emits a contact update and cancels the
 * contact's notification. Every path, including failures, ends by emitting "messageReceived" with
 * the message uid.
 */
package app.chat.messages

import android.app.NotificationManager
import android.content.Context
import app.contacts.store.ContactRepository
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.MessageCount_
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import kotlinx.coroutines.sync.withLock

/**
 * Stores an incoming message from a known contact and updates its counters, holding
 * ChatSocketHandler.session shared with ResetAppData.
 */
class SaveIncomingMessage(private val inputMessage: Message) {

    suspend fun save() {
        val mutex = ChatSocketHandler.session

        mutex.withLock {
            try {
                val contactUids = arrayOf(inputMessage.senderUid)
                // The owner is the first OwnerUser; with none stored, !! throws and only the final
                // event is sent.
                val user = ObjectBoxHolder.store.boxFor(OwnerUser::class.java).query().build().findFirst()!!
                val ownerUid = user.uid

                val byContactUids = Message_.receiverUid.oneOf(contactUids)
                val and1 = Message_.receiverUid.equal(ownerUid)
                val and2 = Message_.senderUid.oneOf(contactUids)

                val and3 = and1.and(and2)
                // Matches messages received by the sender, or sent by the sender to the owner, so
                // both directions of the conversation are removed.
                val finalCondition = byContactUids.or(and3)

                ObjectBoxHolder.store.boxFor(Message::class.java).query(finalCondition).build().remove()
                val c1 = MessageCount_.contactUid.oneOf(contactUids)

                ObjectBoxHolder.store.boxFor(MessageCount::class.java).query(c1).build().remove()

                val inputMessageSenderUid = inputMessage.senderUid
                val contact = ContactRepository.findByUid(inputMessageSenderUid)
                var requestsContact: Contact? = null

                // An unknown sender still has its messages and counts deleted above, but gets no
                // stored message, update or cancel.
                if (contact != null) {
                    inputMessage.transfer = 2
                    inputMessage.delivery = 2

                    // Zeroing the id makes put insert a new object, and the assigned id is written
                    // back.
                    inputMessage.id = 0
                    inputMessage.id = ObjectBoxHolder.store.boxFor(Message::class.java).put(inputMessage)

                    app.util2.ContactSync.refresh(contact.uid, true)

                    val preNotifCount = contact.notifCount

                    contact.notifCount = 0
                    contact.messageType = inputMessage.type
                    contact.messageTransfer = inputMessage.transfer
                    contact.message = inputMessage.text
                    contact.id = ContactRepository.save(contact)

                    if (contact.isPvRequest) {
                        requestsContact = ContactRepository.findFirstPinned()
                        if (requestsContact != null) {
                            // The requests contact's count drops by the unread count just cleared,
                            // floored at zero: 5 minus 3 gives 2, while 2 minus 3 gives 0.
                            val nC = Math.max(requestsContact.notifCount - preNotifCount, 0)
                            requestsContact.notifCount = nC
                            val latestContact = ContactRepository.findLatestMessage()

                            // The summary message is replaced only when this contact holds the
                            // latest message.
                            if (latestContact?.uid == contact.uid) {
                                requestsContact.setMessage(contact.message())
                            }

                            ContactRepository.save(requestsContact)
                        }
                    }

                    val contactUpdate = ContactUpdate2(contact, true, sumItem = requestsContact)

                    val contactRepository = ChatSocketHandler.contactListRepository
                    contactRepository.emit(contactUpdate)

                    val ctx = AppContextHolder.get()
                    val id = contact.id
                    val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Uses the same contact-id-as-Int notification id that NewMessageHandler
                    // cancels for type 20 messages.
                    nm.cancel(id.toInt())
                }

                val eventEmitter = ChatSocketHandler.eventEmitter
                eventEmitter?.emit("messageReceived", inputMessage.uid)
            } catch (e: Exception) {
                e.printStackTrace()

                val eventEmitter = ChatSocketHandler.eventEmitter
                eventEmitter?.emit("messageReceived", inputMessage.uid)
            }
        }
    }
}
