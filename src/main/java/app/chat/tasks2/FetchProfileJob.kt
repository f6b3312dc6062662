/*
 * Holds the view model's session mutex, calls ProfileApi.deleteAvatar(0) through ServiceLocator.c,
 * then reads profileData. When that holds a Profile with at least one avatar, the first avatar is
 * dropped from the contact and from the saved owner user, and the profile is posted on
 * profileSource. Any exception becomes an error resource on profileSource, and an ApiError keeps
 * its own message.
 */
package app.chat.tasks2

import app.network.ProfileApi
import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Profile
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchProfileJob(viewModel: ContactProfileViewModel) {
    val mutex = viewModel.session
    // Holding the lock keeps this job from overlapping others that take session. The unlock in
    // finally releases it on success and on every error.
    mutex.lock()
    try {
        ServiceLocator.c { ServiceLocator.create(ProfileApi::class.java).deleteAvatar(0) }
        val profileResource = viewModel.profileData.value
        if (profileResource != null) {
            val profile = profileResource.data as Profile?
            if (profile != null) {
                val contact = viewModel.contact
                contact.setUser(profile.user.user)
                // Drop the first avatar and keep the rest on the contact and the cached owner user
                val avatars = profile.user.avatars.toMutableList()
                // With an empty avatar list nothing is changed or posted.
                if (avatars.isNotEmpty()) {
                    avatars.removeAt(0)
                    contact.avatars = avatars
                    val cu = CurrentUserHolder.getOwnerUser()
                    if (cu != null) {
                        cu.avatars = avatars
                        CurrentUserHolder.saveOwnerUser(cu)
                    }
                    profile.user = contact.ownerUser
                    viewModel.profileSource.postValue(Resource.success(profile))
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        when (e) {
            is ApiError -> {
                viewModel.profileSource.postValue(Resource.error(e.messageRes, e.message, e.messageArgs))
            }
            else -> {
                viewModel.profileSource.postValue(Resource.error(R.string.unknown_error, null))
            }
        }
    } finally {
        mutex.unlock(null)
    }
}
