/*
 * Refreshes stored contacts under the view model's session lock, using a ListRequestJob built from
 * every displayed entry's uid. Each returned User is written onto its stored Contact, the batch is
 * saved, and the lock is released before the view model reloads. An ApiError is printed, and the
 * reload does not run.
 */
package app.chat.tasks2

import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.User

class ContactSyncLoader(private val viewModel: ChatMainViewModel) {

    suspend fun run() {
        try {
            val session = viewModel.requestSession
            session.lock()
            val vm = viewModel as ContactViewModel
            try {
                val existing = vm.displayList

                // There is no single-placeholder check here, so every displayed entry's uid is
                // sent.
                val uids = existing.map { it.uid }

                val raw = ServiceLocator
                    .execute(ListRequestJob(uids))
                        as List<User>

                val toSave = mutableListOf<Contact>()

                for (user in raw) {
                    // A user with no matching stored Contact is skipped.
                    val cts = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(user.uid)).build().findFirst()
                    if (cts != null) {
                        cts.setUser(user)
                        toSave.add(cts)
                    }
                }

                ObjectBoxHolder.store.boxFor(Contact::class.java).put(toSave)
            } finally {
                session.unlock()
            }
            // Runs only after the unlock and only when no ApiError was thrown.
            vm.reloadAll()
        } catch (e: ApiError) {
            e.printStackTrace()
        }
    }
}
