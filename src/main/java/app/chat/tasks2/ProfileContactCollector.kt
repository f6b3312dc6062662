/*
 * Reacts to contact request events for the contact shown by the profile view model, and ignores
 * events for any other uid. Depending on the event type, it patches the loaded profile's user,
 * reloads the profile, copies the blocked flag, or posts a new pager model to the avatar source.
 */
package app.chat.tasks2

import app.chat.messages.ContactBlockedEvent
import app.chat.messages.ContactMessageAction
import app.chat.messages.ContactRefreshEvent
import app.chat.messages.ContactReloadEvent
import app.chat.messages.ContactRequestEvent
import app.chat.messages.ContactSelectedEvent
import app.chat.messages.ContactUpdate2
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.flow.FlowCollector

class ProfileContactCollector(private val owner: ContactProfileViewModel) : FlowCollector<ContactRequestEvent> {

    override suspend fun emit(value: ContactRequestEvent) {
        val eventUid = value.contact.uid
        if (eventUid == owner.contact.uid) {
            if (value is ContactMessageAction) {
                val contact = value.contact
                // Reads the current profile from profileData and reposts the same object with the
                // event's user. If no profile has loaded yet, the event is dropped.
                val profileResource = owner.profileData.value
                val profile = profileResource?.data
                if (profile != null) {
                    profile.user = contact.ownerUser
                    owner.profileSource.postValue(Resource.success(profile))
                }
            } else if (value is ContactRefreshEvent || value is ContactReloadEvent) {
                owner.refreshProfile()
            } else if (value is ContactSelectedEvent) {
                owner.avatarSource.postValue(PrimaryPagedViewModel())
            } else if (value is ContactBlockedEvent) {
                val contact = value.contact
                // The blocked flag is copied before the avatar model is posted.
                owner.contact.blocked = contact.blocked
                owner.avatarSource.postValue(SecondaryPagedViewModel())
            } else if (value is ContactUpdate2) {
                // The stored contact changed (a mute): its muted flag is read again for the menu.
                owner.refreshProfile()
            }
        }
    }
}
