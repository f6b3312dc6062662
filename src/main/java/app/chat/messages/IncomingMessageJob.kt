/*
 * Handles an incoming-message event given as positional socket arguments, under the shared
 * ChatSocketHandler mutex so it does not interleave with other jobs that lock it. When the sender
 * is online, it replaces the stored contact's preview with preReference, deletes any stored
 * message with the same uid and cancels its WorkManager work for type 6. If parsing succeeds, it
 * then emits an IncomingMessageAction whether or not the sender is online.
 */
package app.chat.messages

import app.util2.AppContextHolder
import app.util2.ContactSync
import app.util2.MessageDao
import app.util2.ObjectBoxHolder
import androidx.work.WorkManager
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import java.util.UUID

class IncomingMessageJob(private val args: Array<Any>) {

    suspend operator fun invoke() {
        val session = ChatSocketHandler.mutex
        // The lock is taken before try, and finally releases it even when parsing or storage
        // throws.
        session.lock()
        try {
            val contactUID = args[0].toString()
            val messageUid = args[1].toString()
            val mediaUrl = args[2].toString()
            val preReference = args[3].toString()
            val contactName = args[4].toString()
            val contactImage = args[5].toString()
            // parseBoolean is true only for "true" in any case, so any other text, including
            // "null", gives false.
            val isOnline = java.lang.Boolean.parseBoolean(args[6].toString())
            val isVerified = java.lang.Boolean.parseBoolean(args[7].toString())
            var isHidden = false
            // The ninth argument is optional and isHidden stays false without it; with fewer than
            // eight arguments the read throws, is caught below, and nothing is emitted.
            if (args.size > 8) {
                isHidden = java.lang.Boolean.parseBoolean(args[8].toString())
            }

            if (isOnline) {
                val store = ObjectBoxHolder.store
                val box = store.boxFor(Contact::class.java)
                val contact = box.query(Contact_.uid.equal(contactUID)).build().findFirst()

                // With no stored contact, the preview and ContactMessageAction are skipped, but
                // the message lookup below still runs.
                contact?.let {
                    it.messageType = 0
                    it.messageFont = 0
                    it.mediaPath = ""
                    it.message = preReference

                    val currentStore = ObjectBoxHolder.store
                    currentStore.boxFor(Contact::class.java).put(it)
                    ChatSocketHandler.contactEvents.emit(ContactMessageAction(it))
                }

                val message = MessageDao.findByUid(messageUid)
                message?.let {
                    MessageDao.deleteById(it.id)
                    // The refresh uses the stored message's receiverUid, not contactUID.
                    ContactSync.refresh(it.receiverUid, false)

                    // The message uid doubles as the WorkManager work id, and UUID.fromString
                    // throws on a non-UUID uid, which skips the emit below.
                    if (it.type.toInt() == 6) {
                        val context = App.appContext
                        WorkManager.getInstance(AppContextHolder.getContext())
                            .cancelWorkById(UUID.fromString(it.uid))
                    }
                }

            }

            // Only uid and receiverUid are set, so the rest come from the constructor's defaults.
            val message = Message(
                uid = messageUid,
                receiverUid = contactUID
            )

            ChatSocketHandler.messageEvents.emit(
                IncomingMessageAction(
                    message, mediaUrl, preReference, contactName,
                    contactImage, isOnline, isVerified, isHidden
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            session.unlock(null)
        }
    }
}
