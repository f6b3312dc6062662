/*
 * Marks a stored message as revoked while holding the mutex shared with the other socket handlers.
 * It finds the message by uid, sets its type to 20 along with its delivery and bubble values, and
 * saves it. If that message is the sender's latest, the contact's message type changes the same
 * way. For a pv request, the first pinned contact's preview is copied again before a contact
 * update is emitted. The contact's notification is then cancelled, a message-edit event is
 * emitted, and the receipt is sent.
 */
package app.chat.messages

import android.app.NotificationManager
import android.content.Context
import app.contacts.store.ContactRepository
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import kotlinx.coroutines.sync.withLock
import app.chat.messages.ChatSocketHandler.mutex
import app.chat.messages.ChatSocketHandler.contactChannel
import app.chat.messages.ChatSocketHandler.messageChannel
import app.chat.messages.ChatSocketHandler.socket
import app.chat.messages.ChatSocketHandler.isEnabled

/**
 * The message text is kept and only the type changes, and listeners receive the same
 * MessageEditEvent that editMessageAction emits.
 */
suspend fun revokeMessageAction(inputMessage: Message) {
    mutex.withLock {
        try {
            ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.uid.equal(inputMessage.uid)).build().findFirst()?.run stored@{
                type = 20
                delivery = 2
                bubble = 4
                ObjectBoxHolder.store.boxFor(Message::class.java).put(this)
                val contact = ContactRepository.findByUid(inputMessage.senderUid)
                contact?.run {
                    // A contact whose cached last message is a different uid keeps its preview,
                    // but its notification is still cancelled below.
                    if (messageUid == this@stored.uid) {
                        messageType = 20
                        ContactRepository.save(contact)
                        var pinnedContact: Contact? = null
                        if (contact.isPvRequest) {
                            ContactRepository.findLatestMessage()?.run {
                                if (uid == contact.uid) {
                                    ContactRepository.findFirstPinned()?.run {
                                        setMessage(contact.message())
                                        ContactRepository.save(this)
                                        pinnedContact = this
                                    }
                                }
                            }
                        }
                        contactChannel.emit(ContactUpdate2(contact, false, pinnedContact, 2))
                    }
                    // The contact's id serves as the notification id; Long.toInt keeps only the
                    // low 32 bits, so ids above Int.MAX_VALUE map to a different number.
                    if (!isEnabled()) {
                        val context = AppContextHolder.get()
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(contact.id.toInt())
                    }
                }
                messageChannel.emit(MessageEditEvent(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sent outside the try, so the server is acknowledged even when no stored message matched.
        socket?.emit("messageReceived", inputMessage.uid)
    }
}
