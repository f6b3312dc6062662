package app.chat.messages

import android.app.NotificationManager
import android.content.Context
import app.chat.data.MessageDataSource
import app.chat.tasks2.ChatViewModel
import app.contacts.store.ContactRepository
import app.util.JsonParser
import app.util2.NotificationHelper
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.FirebaseService
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import app.util.PropertyCondition

/**
 * Decides whether a push message should show a notification; it parses the "message" entry of
 * dataSource's data as a Message.
 */
class NewMessageHandler(private val dataSource: MessageDataSource, private val firebaseService: FirebaseService) {

    suspend fun handle() {
        try {
            var contact: Contact? = null

            val data = dataSource.getData()
            val jsonParser = JsonParser()
            val parsedMessage = jsonParser.parse(Message::class.java, data["message"])
            var contactInstance = ContactRepository.findByUid(parsedMessage.senderUid)

            // Falls back to the contact embedded in the message when no stored contact has the
            // sender's uid.
            if (contactInstance == null) {
                contactInstance = parsedMessage.contact
            }

            // Type 20 only removes the contact's notification
            if (parsedMessage.type == 20.toByte()) {
                // The notification id is the contact id narrowed to Int, the same id
                // SaveIncomingMessage cancels.
                val id = contactInstance.id
                val nm = firebaseService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                nm.cancel(id.toInt())

                return
            }

            val contactUid = contactInstance.uid

            // No notification while ChatViewModel.sRefreshing is set and the sender's chat is the
            // active one.
            if (ChatViewModel.sRefreshing && ChatViewModel.activeContactUid == contactUid) {
                return
            }

            val uid = parsedMessage.uid
            val messageInstance = ObjectBoxHolder.store.c(Message::class.java).h(PropertyCondition(Message_.uid, uid, 1)).a().h() as Message?

            // A stored copy with delivery state 4 gets no notification
            if (messageInstance != null && messageInstance.delivery == 4.toByte()) {
                return
            }

            // For a PV request contact the first pinned contact is also passed along; otherwise it
            // stays null.
            if (contactInstance.isPvRequest) {
                contact = ContactRepository.findFirstPinned()
            }

            NotificationHelper.showMessageNotification(firebaseService, parsedMessage, contactInstance, contact)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
