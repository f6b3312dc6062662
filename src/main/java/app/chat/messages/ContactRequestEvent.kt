package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/** Base of the contact events sent on ChatSocketHandler.contactChannel: the contact they are about. */
open class ContactRequestEvent(val contact: Contact)
