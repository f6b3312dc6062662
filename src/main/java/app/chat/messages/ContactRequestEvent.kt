package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/**
 * Base of the contact events sent on ChatSocketHandler.contactChannel: the contact they are about,
 * whether the open chat should leave the contact's user alone (silent), whether the list must take
 * the row even when unchanged (isForced), whether the row moved to the top, and a second contact
 * the change concerns (the pinned requests row, for example).
 */
open class ContactRequestEvent(
    @JvmField val contact: Contact,
    @JvmField val silent: Boolean = false,
    @JvmField val isForced: Boolean = false,
    @JvmField val isMovedToFirst: Boolean = false,
    @JvmField val relatedContact: Contact? = null
)
