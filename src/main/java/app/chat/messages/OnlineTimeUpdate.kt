/*
 * Records a contact's online time while holding the session lock. The first argument is matched
 * against contact uids, and the second is parsed as a Long and saved as onlineTime. Then a contact
 * update and a UserOnlineEvent are emitted.
 */
package app.chat.messages

import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.sync.withLock
import app.chat.messages.ChatSocketHandler.sessionLock
import app.chat.messages.ChatSocketHandler.contactRepository
import app.chat.messages.ChatSocketHandler.messageRepository

suspend fun onlineTimeUpdate(args: Array<Any>) {
    sessionLock.withLock {
        try {
            val messageUid = args[0].toString()

            // If no contact has this uid, the handler ends here with nothing saved or emitted.
            val contact = ObjectBoxHolder.store
                .boxFor(Contact::class.java)
                .query(Contact_.uid.equal(messageUid, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .findFirst() ?: return@withLock

            val onlineTime = args[1].toString().toLong()
            contact.onlineTime = onlineTime
            ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
            contactRepository.emit(ContactUpdate2(contact))

            // This Message only carries the contact uid and online time to messageRepository
            // listeners; it is never saved.
            val message = Message(uid = contact.uid, receiverUid = contact.uid, time = contact.onlineTime)
            messageRepository.emit(UserOnlineEvent(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
