/*
 * Turns a push payload into a notification decision: it parses the message JSON, resolves the
 * sender's contact, and then cancels that contact's notification, stays silent, or hands off to
 * NotificationHelper. A stored contact takes precedence over the one carried in the message.
 * Notification ids are the contact id as an Int, the same ids SaveIncomingMessage cancels.
 */
package app.chat.messages

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import app.chat.tasks2.ChatViewModel
import app.contacts.store.ContactRepository
import com.google.gson.Gson
import app.util2.NotificationHelper
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.FirebaseService
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import kotlinx.coroutines.CoroutineScope

class NewMessageHandler(private val dataSource: RemoteMessage, private val firebaseService: FirebaseService) : suspend (CoroutineScope) -> Unit {

    // FirebaseService starts the handler with scope.launch.
    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        try {
            var contact: Contact? = null

            val data = dataSource.getData()
            val jsonParser = Gson()
            // The "message" data entry is parsed with Gson; a missing or malformed entry throws
            // and lands in the catch at the end.
            val parsedMessage = jsonParser.fromJson(data["message"], Message::class.java)
            var contactInstance = ContactRepository.findByUid(parsedMessage.senderUid)

            if (contactInstance == null) {
                contactInstance = parsedMessage.getContact()
            }

            // Type 20 only removes the contact's notification
            if (parsedMessage.type == 20.toByte()) {
                val id = contactInstance.id
                val nm = firebaseService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                nm.cancel(id.toInt())

                return
            }

            val contactUid = contactInstance.uid

            // No notification is shown while the chat screen is refreshing the conversation with
            // this same sender.
            if (ChatViewModel.sRefreshing && ChatViewModel.activeContactUid == contactUid) {
                return
            }

            val uid = parsedMessage.uid
            // Looks up an already stored copy by message uid; a null result does not block the
            // notification.
            val messageInstance = ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.uid.equal(uid)).build().findFirst() as Message?

            // A stored copy with delivery state 4 gets no notification
            if (messageInstance != null && messageInstance.delivery == 4.toByte()) {
                return
            }

            if (contactInstance.isPvRequest) {
                // For private-request contacts, the first pinned contact is passed as the extra
                // notification argument; otherwise it stays null.
                contact = ContactRepository.findFirstPinned()
            }

            NotificationHelper.showMessageNotification(firebaseService, parsedMessage, contactInstance, contact)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
