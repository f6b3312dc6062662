/*
 * Toggles mute for a group of contacts: if none of them is muted, all are muted, otherwise all are
 * unmuted. Stored copies are loaded by uid, updated, saved in one put, and a single update for the
 * first contact is emitted.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import app.chat.messages.ContactUpdate2
import app.contacts.store.ContactRepository
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact

class MuteContactsTask(
    private val viewModel: BaseViewModel,
    private val contacts: List<Contact>
) {
    suspend fun run() {
        viewModel.scope.lock()
        try {
            val allUnMuted: Boolean =
                !contacts.any { mContact: Contact -> mContact.muted }
            val targetUids: Array<String> =
                contacts.map { obj: Contact -> obj.uid }.toTypedArray()
            val targetContacts: MutableList<Contact> =
                ContactRepository.findByUids(targetUids) as MutableList<Contact>
            targetContacts.forEach { mContact: Contact -> mContact.muted = allUnMuted }
            ObjectBoxHolder.store.boxFor(Contact::class.java).put(targetContacts)
            // An empty list emits nothing, and the result of tryEmit is ignored.
            if (contacts.isNotEmpty()) {
                val notifyRequest = ContactUpdate2(contacts[0], false, null)
                ChatSocketHandler.contactChannel.tryEmit(notifyRequest)
            }
        } finally {
            viewModel.scope.unlock()
        }

    }
}
