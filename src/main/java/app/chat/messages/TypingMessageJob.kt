/*
 * Turns a typing event into a contact update and a transient message, under the shared mutex. It
 * finds the stored contact whose uid matches args[0] and, if one exists, emits ContactTypingAction
 * and then a TypingMessageAction. The message carries the name from args[5] as text and args[6] as
 * font. Nothing is written to the store.
 */
package app.chat.messages

import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import java.util.UUID

class TypingMessageJob(private val args: Array<Any>) {

    suspend operator fun invoke() {
        val session = ChatSocketHandler.mutex
        session.lock()
        try {
            val sender = args[0].toString()
            val store = ObjectBoxHolder.store
            val box = store.boxFor(Contact::class.java)
            // When no contact matches the sender, neither event is emitted.
            val contact = box.query(Contact_.uid.equal(sender)).build().findFirst()

            contact?.let {
                // Non-numeric text throws NumberFormatException, as does a value outside -128..127
                // for toByte ("200", for example); it is caught below and neither event fires.
                val typeValue = args[1].toString().toByte()
                val witdh = Integer.parseInt(args[2].toString())
                val height = Integer.parseInt(args[3].toString())
                val duration = Integer.parseInt(args[4].toString())
                val name = args[5].toString()
                val typingMsg = name
                val messageType = args[6].toString().toByte()

                // Only the in-memory entity changes; without a box.put the stored contact keeps
                // its earlier typingName.
                it.apply { typingName = name }

                ChatSocketHandler.contactEvents.emit(ContactTypingAction(it))

                // A fresh random uid makes each typing event a distinct message.
                val uid = UUID.randomUUID().toString()
                // Type 54 carries the typing indicator
                val message = Message(
                    uid = uid,
                    type = 54,
                    text = typingMsg,
                    receiverUid = it.uid,
                    senderAvatars = it.avatars,
                    font = messageType
                )

                ChatSocketHandler.messageEvents.emit(TypingMessageAction(message))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            session.unlock(null)
        }
    }
}
