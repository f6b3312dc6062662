package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/** Asks the list to reload [contact]; [remove] drops its row instead. */
data class ContactRefreshEvent(val contact: Contact, val remove: Boolean)
