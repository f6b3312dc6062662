package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/** [contact] was selected; an open profile of it switches its avatar pages back to the first one. */
class ContactSelectedEvent(contact: Contact) : ContactRequestEvent(contact)
