package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/**
 * The message state of [contact] changed (new last message, unread count cleared). A silent
 * action leaves the open chat's copy of the contact's user alone.
 */
class ContactMessageAction(contact: Contact, silent: Boolean = false) : ContactRequestEvent(contact, silent)
