package app.chat.tasks2

import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.ContactList
import kotlinx.coroutines.sync.withLock

/**
 * Reloads the contacts into [ContactsTabViewModel.contacts] and keeps a copy in
 * [ContactsTabViewModel.allContacts]. When there are no contacts, a placeholder row
 * for the empty state is added. The list is emitted only when [pruneLiveSessions] is set.
 */
internal suspend fun ContactsTabViewModel.loadContacts(pruneLiveSessions: Boolean) {
    val scope: ContactsTabViewModel = this
    scope.mutex.withLock {
        @Suppress("UNCHECKED_CAST")
        val cached: MutableList<Contact> = scope.queryContacts() as MutableList<Contact>
        // With no contacts, a single row of item type -5 carries the empty-state image and texts,
        // so the shown list is never empty.
        if (cached.isEmpty()) {
            val empty = Contact()
            empty.itemType = -5
            // useAlternate selects the second set of empty-state resources.
            if (scope.useAlternate) {
                empty.imageRes = R.drawable.ic_contact_no_item_2
                empty.titleRes = R.string.tab_empty_title_2
                empty.detailsRes = R.string.tab_empty_details_2
            } else {
                empty.imageRes = R.drawable.ic_contact_no_item
                empty.titleRes = R.string.tab_empty_title
                empty.detailsRes = R.string.tab_empty_details
            }
            val emptyDomainSafe: Contact = empty
            cached.add(emptyDomainSafe)
        }

        val result: List<Contact> = cached
        val listed = ContactList(result)
        val rawList: ContactList = scope.contacts
        // Cleared and refilled in place, so anything holding contacts keeps the same list object.
        rawList.clear()
        rawList.addAll(listed)
        // allContacts is a separate ContactList built from contacts; filterContacts reads it as
        // the unfiltered source.
        val snapshot = ContactList(rawList)
        scope.allContacts = snapshot

        // Without the flag the list changes but nothing is emitted.
        if (pruneLiveSessions) {
            val persisted: ContactList = scope.contacts
            val store = scope.contactsFlow
            store.emit(persisted)
        }
    }
}
