package app.util2

import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.MessageCount_

/**
 * Keeps the stored message count of a contact (MessageCount, read by the chat's paging) in step:
 * called with added = true before a message with the contact is stored, false after one is removed.
 */
object ContactSync {

    fun refresh(contactUid: String, added: Boolean) {
        val box = ObjectBoxHolder.store.boxFor(MessageCount::class.java)
        val row = box.query(MessageCount_.contactUid.equal(contactUid)).build().findFirst()
            ?: MessageCount(contactUid, 0)
        row.count = if (added) row.count + 1 else Math.max(row.count - 1, 0)
        box.put(row)
    }
}
