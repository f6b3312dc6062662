package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact
import events.ContactRemovedAction

/** Asks the list to reload [contact] (a row removed or blocked: the lists reload); [remove] drops its row instead. */
class ContactRefreshEvent(contact: Contact, val remove: Boolean) : ContactRemovedAction(contact)
