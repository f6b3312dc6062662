package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/**
 * A stored contact row changed (last message, unread count, online time...). [sumItem] is the pinned
 * requests row when its count changed too.
 */
data class ContactUpdate2(
    val contact: Contact,
    val global: Boolean = false,
    val sumItem: Contact? = null,
    val kind: Int = 0
)
