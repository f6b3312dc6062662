/*
 * Copies the muted flag of the stored contact with the same uid into the view model's contact. It
 * holds the view model's mutex, which ProfileLoadCoroutine also takes, so the two cannot run at
 * once.
 */
package app.chat.tasks2

import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import kotlinx.coroutines.sync.withLock

class MuteStatusCoroutine(
    private val owner: ContactProfileViewModel,
) {
    suspend fun invoke() {
        owner.scope.withLock {
            val contactUid = owner.contact.uid
            // Look up the stored contact with the same uid
            val contact = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(contactUid)).build().use { it.findFirst() }
            // When no contact with this uid is stored, nothing is posted or changed.
            if (contact != null) {
                owner.avatarSource.postValue(SecondaryPagedViewModel())
                owner.contact.muted = contact.muted
            }
        }
    }
}
