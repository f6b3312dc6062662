package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/** The blocked flag of [contact] changed. */
class ContactBlockedEvent(contact: Contact) : ContactRequestEvent(contact)
