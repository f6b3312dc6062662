package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/**
 * A stored contact row changed (last message, unread count, online time...). [sumItem] is the pinned
 * requests row when its count changed too.
 */
class ContactUpdate2(
    contact: Contact,
    val global: Boolean = false,
    val sumItem: Contact? = null,
    val kind: Int = 0
) : ContactRequestEvent(contact, isForced = global, relatedContact = sumItem)
