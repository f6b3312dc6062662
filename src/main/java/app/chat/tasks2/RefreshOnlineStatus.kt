package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.ContactList

/**
 * Refreshes the online times of the shown and of all contacts, then emits the shown list.
 */
internal suspend fun ContactsTabViewModel.refreshOnlineStatus(isOnline: Boolean) {
    val self: ContactsTabViewModel = this
    // Both lists are refreshed, so a later filter over allContacts keeps the new online times.
    self.contacts.refreshOnlineTimes(isOnline)
    self.allContacts.refreshOnlineTimes(isOnline)

    val persisted: ContactList = self.contacts
    val store = self.contactsFlow
    store.emit(persisted)
}
