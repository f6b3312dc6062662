package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/** The open profile of [contact] must be loaded again. */
class ContactReloadEvent(contact: Contact) : ContactRequestEvent(contact)
