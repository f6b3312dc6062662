package events

import app.chat.messages.ContactRequestEvent
import com.jalriren.chat.dating.messenger.model.entity.Contact

/** [contact] was removed from the list; the lists reload. */
open class ContactRemovedAction(contact: Contact) : ContactRequestEvent(contact)

/** [contact] was unblocked; the lists reload. */
class ContactUnblockedAction(contact: Contact) : ContactRequestEvent(contact)

/** The contacts were synced with the server; the lists reload. */
class ContactSyncAction(contact: Contact) : ContactRequestEvent(contact)

/** [contact] was ignored; the lists leave it as it is. */
class ContactIgnoredAction(contact: Contact) : ContactRequestEvent(contact)
