/*
 * Stores a newly received message and pushes it to listeners while holding the shared mutex. The
 * message is marked, inserted as a new row, and set as the latest message of its sender's contact.
 * That contact is either the stored one or one built from the message, and it is refreshed and
 * saved. A contact event and a message event are then emitted, a notification may be shown, and
 * the receipt goes out over the socket.
 */
package app.chat.messages

import app.chat.tasks2.ChatViewModel
import app.util2.AppContextHolder
import app.util2.NotificationHelper
import app.util2.ObjectBoxHolder
import app.util2.ContactSync
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.sync.withLock
import app.chat.messages.ChatSocketHandler.mutex
import app.chat.messages.ChatSocketHandler.contactChannel
import app.chat.messages.ChatSocketHandler.messageChannel
import app.chat.messages.ChatSocketHandler.socket
import app.chat.messages.ChatSocketHandler.isEnabled

/**
 * Saves an incoming message and updates the contact it came from.
 */
suspend fun incomingMessageSaver(inputMessage: Message) {
    mutex.withLock {
        try {
            inputMessage.transfer = 2
            inputMessage.delivery = 2
            // In ObjectBox an id of 0 makes put insert a new row instead of overwriting one, and
            // put returns the assigned id.
            inputMessage.id = 0
            inputMessage.id = ObjectBoxHolder.store.boxFor(Message::class.java).put(inputMessage)
            // A contact built from the message is used when none is stored; the id that put
            // returns at the save below is written back to it.
            val contact = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(inputMessage.senderUid)).build().findFirst() ?: inputMessage.getContact()
            contact.run {
                ContactSync.refresh(uid, true)
                setMessage(inputMessage, true)
                id = ObjectBoxHolder.store.boxFor(Contact::class.java).put(this)
                contactChannel.emit(MessageAddedEvent(this, true, false, 4))
            }
            messageChannel.emit(MessageSentEvent(inputMessage))
            contact.run {
                if (!ChatViewModel.sRefreshing || ChatViewModel.activeContactUid != uid) {
                    if (!isEnabled()) {
                        NotificationHelper.showMessageNotification(AppContextHolder.get(), inputMessage, contact, null)
                    }
                }
            }
        } catch (e: Exception) {
            // failures are swallowed; the receipt below is still sent
        }
        // Sent even after a failed save, because the catch above swallows every Exception.
        socket?.emit("messageReceived", inputMessage.uid)
    }
}
