/*
 * Saves one incoming message and its contacts in ObjectBox, then notifies listeners and the
 * server. handle first stores the given contact, reusing any stored row with the same uid. Next it
 * stores the message, then the sender contact. After each contact save it emits a
 * MessageAddedEvent, and after the message a MessageSentEvent. contactById does every uid lookup.
 * A messageReceived acknowledgement with the message uid is sent at the end, and sending it is
 * tried again after any failure.
 */
package app.chat.messages

import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import app.chat.tasks2.ChatViewModel
import app.util2.AppContextHolder
import app.util2.ContactSync
import app.util2.CurrentUserHolder
import app.util2.NotificationHelper
import app.util2.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock

/**
 * Stores one incoming message, updates the contact list and may show a notification. Everything
 * runs under ChatSocketHandler.session, so it never interleaves with other tasks holding that lock.
 */
class IncomingMessageHandler(
    private val message: Message,
    private val contact: Contact
) {
    suspend fun handle() {
        ChatSocketHandler.session.withLock {
            try {
                message.transfer = 2
                message.delivery = 1

                // If a contact with this uid is already stored, that stored row is updated instead
                // of the passed-in object, so the put below does not add a second row for the same
                // uid.
                var contactToStore = contact
                val existingById = contactById(contactToStore.uid)
                if (existingById != null) {
                    contactToStore = existingById
                }

                contactToStore.setMessage(message, true)
                // put returns the row id, which is written back so the object and its stored row
                // stay matched.
                contactToStore.id = ObjectBoxHolder.store.boxFor(Contact::class.java).put(contactToStore)
                ChatSocketHandler.contactListUpdater.emit(
                    MessageAddedEvent(contactToStore, true, false, 4)
                )

                message.delivery = 2
                // An id of 0 makes ObjectBox insert the message as a new row; the id it assigns is
                // then kept on the message.
                message.id = 0L

                val messageBox = ObjectBoxHolder.store.boxFor(Message::class.java)
                message.id = messageBox.put(message)

                // Fall back to the contact attached to the message when the sender is not stored yet
                var existingSender = contactById(message.senderUid)
                if (existingSender == null) {
                    existingSender = message.getContact()
                }
                existingSender.itemType = 5

                ContactSync.refresh(existingSender.uid, true)
                existingSender.setMessage(message, true)
                val contactBox = ObjectBoxHolder.store.boxFor(Contact::class.java)
                existingSender.id = contactBox.put(existingSender)

                ChatSocketHandler.contactListUpdater.emit(
                    MessageAddedEvent(existingSender, true, false, 4)
                )

                ChatSocketHandler.messageChannel.emit(MessageSentEvent(message))

                val senderUid = existingSender.uid
                // No notification is shown when ChatViewModel reports refreshing for this same
                // sender; otherwise one is shown only while the app is not active and
                // notifications are enabled.
                val suppressNotification = ChatViewModel.sRefreshing && ChatViewModel.activeContactUid == senderUid
                if (!suppressNotification &&
                    !ChatSocketHandler.isAppActive() &&
                    CurrentUserHolder.notificationsEnabled
                ) {
                    val context = App.appContext
                    val appContext = AppContextHolder.get()
                    NotificationHelper.showMessageNotification(
                        appContext,
                        message,
                        existingSender,
                        contactToStore
                    )
                }

                val emitter = ChatSocketHandler.emitter
                // A null emitter means no acknowledgement is sent.
                emitter?.emit("messageReceived", message.uid)
            } catch (e: Exception) {
                e.printStackTrace()
                // The acknowledgement is still tried after a failure, inside its own catch, so a
                // second error is only printed and never thrown out of handle.
                try {
                    val emitter = ChatSocketHandler.emitter
                    emitter?.emit("messageReceived", message.uid)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the first stored contact whose uid equals the argument, or null when none matches.
     */
    private fun contactById(uid: String): Contact? {
        val contactBox = ObjectBoxHolder.store.boxFor(Contact::class.java)
        return contactBox.query(Contact_.uid.equal(uid))
            .build()
            .findFirst()
    }
}
