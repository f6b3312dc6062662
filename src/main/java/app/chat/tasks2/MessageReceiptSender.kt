/*
 * Performs the network upload for FileMessageUploader. It creates a MiscUserApi with a 60-second
 * timeout, then posts the multipart file along with the contact's uid, the pending message's
 * sender uid, uid and type, and the contact's group flag.
 */
package app.chat.tasks2

import app.network.MiscUserApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Message
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

class MessageReceiptSender(
    private val session: ChatViewModel,
    private val messageRef: Ref.ObjectRef<Any?>,
    private val body: MultipartBody.Part,
) {
    suspend fun invoke(): Any? {
        val misc = ServiceLocator.create(MiscUserApi::class.java, timeoutSeconds = 60L)
        val uid = session.contact.uid
        // messageRef must already hold a Message; null or any other value makes this cast throw.
        val message = messageRef.element as Message
        val senderUid = message.senderUid
        val message1 = messageRef.element as Message
        val uid1 = message1.uid
        val message2 = messageRef.element as Message
        val type = message2.type
        val isGroup = session.contact.isGroup
        return misc.uploadMessageFile(uid, senderUid, uid1, type, isGroup, body, null)
    }
}
