package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/** A contact got a new message: its row moves to the top of the list. */
class MessageAddedEvent(
    contact: Contact,
    val moveToTop: Boolean = true,
    val isPvRequest: Boolean = false,
    val kind: Int = 4
) : ContactUpdateAction(contact, isMovedToFirst = moveToTop)
