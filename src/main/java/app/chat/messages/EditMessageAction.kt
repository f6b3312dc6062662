/*
 * Applies an edit received for an existing message while holding the mutex shared with the other
 * socket handlers. It finds the stored message by uid, copies the new text and edited flag, and
 * saves it. If that message is the sender's latest, it also updates the contact's preview, and in
 * some cases the first pinned contact's preview, then emits a contact update. A message-edit event
 * and a possible notification follow, and the receipt is sent over the socket, if one is set, in
 * every case.
 */
package app.chat.messages

import app.chat.tasks2.ChatViewModel
import app.contacts.store.ContactRepository
import app.util2.AppContextHolder
import app.util2.NotificationHelper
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
 * Updates a stored message with the edited text of [inputMessage].
 */
suspend fun editMessageAction(inputMessage: Message) {
    // The same lock wraps incomingMessageSaver and revokeMessageAction, so their reads and writes
    // on the same rows never interleave.
    mutex.withLock {
        try {
            // If no stored message has this uid, nothing is saved or emitted, but the receipt at
            // the end is still sent.
            ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.uid.equal(inputMessage.uid)).build().findFirst()?.run stored@{
                text = inputMessage.text
                edited = inputMessage.edited
                delivery = 2
                bubble = 4
                ObjectBoxHolder.store.boxFor(Message::class.java).put(this)
                val contact = ContactRepository.findByUid(inputMessage.senderUid)
                contact?.run {
                    val sContact = this
                    // Only an edit to the message cached as the contact's last one changes the
                    // list preview; edits to older messages leave the contact row unchanged.
                    if (messageUid == this@stored.uid) {
                        message = inputMessage.text
                        ContactRepository.save(contact)
                        var pinnedContact: Contact? = null
                        // For a pv request whose contact uid matches the latest-message record,
                        // the first pinned contact copies the new preview and is passed in the
                        // update.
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
                        contactChannel.emit(ContactUpdate2(sContact, false,
                            pinnedContact, 2))
                    }
                    val uid = contact.uid
                    // Skipped only while a refresh is running for this same open contact, and also
                    // whenever isEnabled() returns true.
                    if (!ChatViewModel.sRefreshing || ChatViewModel.activeContactUid != uid) {
                        if (!isEnabled()) {
                            NotificationHelper.showMessageNotification(AppContextHolder.get(), inputMessage, contact, null)
                        }
                    }
                }
                messageChannel.emit(MessageEditEvent(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so a missing message or a caught exception still produces the receipt.
        socket?.emit("messageReceived", inputMessage.uid)
    }
}
