/*
 * Handles a dialog sync notice from socket arguments, all under ChatSocketHandler's mutex. When
 * the unseen count is positive it forwards the sender and message uids, the count and three extra
 * strings as a DialogMessageEvent. Otherwise it blanks the matching contact's message text and
 * stores it, deletes the stored message, refreshes the receiver's contact and emits an event
 * carrying the deleted message and the time from args[2].
 */
package app.chat.messages

import app.util2.ContactSync
import app.util2.MessageDao
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

class MessageSyncTask(private val initialArgs: Array<Any?>) {
    suspend operator fun invoke() {
        val args = initialArgs
        ChatSocketHandler.mutex.withLock {
            try {
                // args[3] holds the unseen count; a non-numeric value throws, and the catch below
                // only prints it.
                val unseen = args[3].toString().toInt()
                if (unseen > 0) {
                    ChatSocketHandler.messageEvents.emit(
                        DialogMessageEvent(
                            Message(
                                uid = args[1].toString(),
                                senderUid = args[0].toString(),
                            ),
                            0L,
                            unseen,
                            args[4].toString(),
                            args[5].toString(),
                            args[6].toString()
                        )
                    )
                } else {
                    // Here args[0] is looked up as a contact uid; only the first match is updated,
                    // and no match means no contact event.
                    val uid = args[0].toString()
                    val contact = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(uid)).build().findFirst()
                    if (contact != null) {
                        contact.message = ""
                        ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
                        ChatSocketHandler.contactEvents.emit(ContactUpdate2(contact))
                    }

                    // If no stored message has the uid in args[1], the task ends here after the
                    // contact update and emits no dialog event.
                    val message = MessageDao.find(args[1].toString()) ?: return@withLock

                    MessageDao.remove(message.id)
                    ContactSync.refresh(message.receiverUid, false)

                    ChatSocketHandler.messageEvents.emit(
                        DialogMessageEvent(
                            message,
                            args[2].toString().toLong(),
                            unseen,
                            "",
                            "",
                            ""
                        )
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
