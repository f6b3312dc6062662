package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.ContactList
import java.util.Locale

/**
 * Filters all contacts by a case-insensitive name match on [query] (an empty or null
 * query keeps every contact), shows the result and emits it.
 */
internal suspend fun ContactsTabViewModel.filterContacts(query: String?) {
    val self: ContactsTabViewModel = this

    val filtered = ContactList()
    // A null or empty query copies every contact, including the empty-state row when present.
    if (query != null && query.isNotEmpty()) {
        val loc = Locale.getDefault()
        val target = query.lowercase(loc)
        val source = self.allContacts
        for (raw in source) {
            val name = raw.name.lowercase(loc)
            if (name.contains(target)) {
                filtered.add(raw)
            }
        }
    } else {
        val full = self.allContacts
        filtered.addAll(full)
    }

    val visible = self.contacts
    // contacts is refilled in place, so allContacts stays the unfiltered source for the next
    // query.
    visible.clear()
    visible.addAll(filtered)
    val snapshot = self.contacts
    val store = self.contactsFlow
    store.emit(snapshot)
}
