/*
 * Loads the profile for the view model's contact while holding its mutex, then updates the
 * contact's user and blocked flag and posts the profile to profileSource. An empty viewer list
 * gets one placeholder row. An ApiError posts an error Profile whose list holds a single error
 * row, so the list is not empty in either case.
 */
package app.chat.tasks2

import app.errors.ApiError
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Profile
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import kotlinx.coroutines.sync.withLock

class ProfileLoadCoroutine(
    private val viewModel: ContactProfileViewModel,
    private val forceRefresh: Boolean,
) {
    suspend fun invoke() {
        viewModel.scope.withLock {
            try {
                val profile = ServiceLocator.execute(ContactSyncCoroutine(2, emptyList(), forceRefresh, viewModel)) as Profile
                // The list is changed in place, so the placeholder becomes part of the posted
                // profile.
                val seen = profile.lastViewers as MutableList<User>
                if (seen.isEmpty()) {
                    // Placeholder row shown when the viewer list is empty
                    val seenIterator = User("-5")
                    seenIterator.itemType = -5
                    seenIterator.imageRes = 2131231337
                    seenIterator.titleRes = 2131952074
                    // The details text depends on whether the view model is a
                    // SavedStateLoadViewModel.
                    seenIterator.detailsRes = if (viewModel is SavedStateLoadViewModel) 2131952136 else 2131952254
                    seen.add(seenIterator)
                }
                viewModel.contact.setUser(profile.user.user)
                viewModel.contact.blocked = profile.user.blocked
                viewModel.avatarSource.postValue(SecondaryPagedViewModel())
                viewModel.profileSource.postValue(Resource.success(profile))
            } catch (e: ApiError) {
                viewModel.profileSource.postValue(Resource.error(e.code, e.message, data = Profile(OwnerUser(), UserList().apply {
                    add(User("-2").apply {
                        itemType = -2
                        // Here detailsRes carries the error code and details carries the message.
                        detailsRes = e.code
                        details = e.message
                    })
                })))
            }
        }
    }
}
