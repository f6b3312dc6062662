/*
 * Refreshes stored contacts from the server while holding the view model's request session lock.
 * It sends the uids of the displayed entries, or none when the list is a single entry with
 * itemType below -1. Each returned User is attached to the stored Contact with the same uid, and
 * those contacts are saved in one batch. After the lock is released the view model reloads. An
 * ApiError is printed and skipped, which also skips the reload.
 */
package app.chat.tasks2

import app.errors.ApiError
import app.network.MessagingApi
import app.network.ServiceLocator
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.User

class ContactSyncFilterLoader(private val viewModel: ContactListViewModel) {

    suspend fun run() {
        try {
            val session = viewModel.requestSession
            session.lock()
            val vm = viewModel as ContactViewModel
            try {
                val existing = vm.displayList

                val uids: List<String>

                // A lone entry with itemType below -1 has no real uid to send, so an empty list is
                // posted instead.
                if (existing.size == 1 && existing[0].itemType < -1) {
                    uids = emptyList()
                } else {
                    uids = existing.map { it.uid }
                }

                val raw = ServiceLocator
                    .execute { ServiceLocator.createService(MessagingApi::class.java).postRequests(uids) }
                        as List<User>

                val toSave = mutableListOf<Contact>()

                for (user in raw) {
                    // Users with no stored Contact of the same uid are dropped, not created.
                    val cts = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(user.uid)).build().findFirst()
                    if (cts != null) {
                        cts.setUser(user)
                        toSave.add(cts)
                    }
                }

                ObjectBoxHolder.store.boxFor(Contact::class.java).put(toSave)
            } finally {
                // Unlocking in finally frees the session even when the request or the save throws.
                session.unlock()
            }
            ContactViewModel.reloadAll(vm)
        } catch (e: ApiError) {
            e.printStackTrace()
        }
    }
}
