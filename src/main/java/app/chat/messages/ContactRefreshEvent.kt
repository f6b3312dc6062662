package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/** Asks the list to reload [contact]; [remove] drops its row instead. */
class ContactRefreshEvent(contact: Contact, val remove: Boolean) : ContactRequestEvent(contact)
