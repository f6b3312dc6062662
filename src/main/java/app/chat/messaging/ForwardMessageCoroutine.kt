/*
 * Gathers the contact and message identifiers needed to upload a message's file, then passes them
 * with two multipart parts to MiscUserApi.uploadMessageFile and returns that call's result. The
 * kind field picks the source of the identifiers. Kind 0 reads them from a Contact and an
 * UploadVideoMsgWorker, using a 3600-second client timeout. Any other kind reads them from a
 * ChatViewModel and a Ref.ObjectRef holding a Message, using a 60-second timeout. first and second
 * are untyped, so their runtime types must match kind, or the casts throw ClassCastException.
 */
package app.chat.messaging

import app.chat.tasks2.ChatViewModel
import app.network.MiscUserApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.worker.UploadVideoMsgWorker
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody.Part as v_2

class ForwardMessageCoroutine(
    val first: Any,
    val second: Any,
    val context: v_2,
    val callback: v_2,
    val kind: Int
) {
    suspend fun run(): Any? {
        return when (kind) {
            // Message taken from an upload worker
            0 -> {
                val miscUserApi = ServiceLocator.createService(MiscUserApi::class.java, timeout = 3600L) as MiscUserApi
                val contact = first as Contact
                val contactId = contact.uid
                val uploadWorker = second as UploadVideoMsgWorker
                val sender = uploadWorker.message.senderUid
                val messageId = uploadWorker.message.uid
                val messageType = uploadWorker.message.type
                val isGroup = contact.isGroup

                // Whatever uploadMessageFile returns becomes the value of run, since the when
                // expression is returned directly.
                miscUserApi.uploadMessageFile(contactId, sender, messageId, messageType, isGroup, context, callback)
            }
            // Message held by the chat screen
            else -> {
                val miscUserApi = ServiceLocator.createService(MiscUserApi::class.java, timeout = 60L) as MiscUserApi
                val chatViewModel = first as ChatViewModel
                val contactId = chatViewModel.contact.uid
                // The element is cast to Message at each of the three reads below, so it must
                // already hold a Message when run executes; a null or other element fails the
                // cast.
                val message = second as Ref.ObjectRef<*>
                val sender = (message.element as Message).senderUid
                val messageId = (message.element as Message).uid
                val messageType = (message.element as Message).type
                val isGroup = chatViewModel.contact.isGroup

                miscUserApi.uploadMessageFile(contactId, sender, messageId, messageType, isGroup, context, callback)
            }
        }
    }
}
