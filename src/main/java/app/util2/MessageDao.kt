package app.util2

import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import io.objectbox.Box

/** The stored messages (ObjectBox Message box), looked up by message uid or store id. */
object MessageDao {

    private val box: Box<Message> get() = ObjectBoxHolder.store.boxFor(Message::class.java)

    /** The stored message with this uid, or null. */
    fun findByUid(uid: String): Message? = box.query(Message_.uid.equal(uid)).build().findFirst()

    fun find(uid: String): Message? = findByUid(uid)

    /** The stored messages replying to [message]. */
    fun findReplies(message: Message): MutableList<Message> =
        box.query(Message_.replyUid.equal(message.uid)).build().find()

    fun save(message: Message) {
        message.id = box.put(message)
    }

    fun remove(id: Long) {
        box.remove(id)
    }

    fun deleteById(id: Long) = remove(id)

    fun delete(message: Message) {
        box.remove(message)
    }
}
