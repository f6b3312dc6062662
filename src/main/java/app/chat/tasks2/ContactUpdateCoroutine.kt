/*
 * After a 3.5 second wait, reloads the contact by uid, clears its typingName and updates it in
 * contacts. Only if that update returns true does it also update shownContacts and emit contacts
 * on contactUpdates. The outcome is left in state for the caller.
 */
package app.chat.tasks2

import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class ContactUpdateCoroutine(val contactEntity: Contact, val state: Ref.BooleanRef, val viewModel: ContactViewModel) {

    suspend fun run() {
        delay(3500L)
        val uid = contactEntity.uid
        val store = ObjectBoxHolder.store
        val contact = store
            .boxFor(Contact::class.java)
            .query(Contact_.uid.equal(uid))
            .build()
            .findFirst()
        // If the contact is gone by then, nothing changes and state keeps its previous value.
        if (contact != null) {
            val dbManager = viewModel.contacts
            contact.typingName = null
            state.element = dbManager.update(contact)
            if (state.element) {
                val manager = viewModel.shownContacts
                contact.typingName = null
                manager.update(contact)
                val dbManager1 = viewModel.contacts
                viewModel.contactUpdates.emit(dbManager1)
            }
        }
    }
}
