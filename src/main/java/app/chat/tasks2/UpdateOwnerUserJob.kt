/*
 * Sends the room code, access code and visibility through LoginCoroutine2. The returned
 * OwnerUser's user and lock flags are then copied into the contact and the saved owner user,
 * success is reported on resultData, and finally the returned user is swapped into the cached
 * profile. An ApiError is reported on resultData instead.
 */
package app.chat.tasks2

import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Profile
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateOwnerUserJob(
    viewModel: ContactProfileViewModel,
    resultData: androidx.lifecycle.MutableLiveData<Resource<Any>>,
    roomCode: String,
    accessCode: String,
    visibility: Boolean
) {
    try {
        val updatedUser = ServiceLocator.c(LoginCoroutine2(roomCode, accessCode, visibility, 1)) as OwnerUser

        // Refresh the in-memory currentUser with the server response
        viewModel.contact.setUser(updatedUser.user)
        val current = CurrentUserHolder.getOwnerUser()
        // Without a saved owner user, only the contact is updated and nothing is saved.
        if (current != null) {
            current.setUser(updatedUser.user)
            current.showStore = updatedUser.showStore
            current.showPvLock = updatedUser.showPvLock
            current.pvLock = updatedUser.pvLock
            current.pvPhotoLock = updatedUser.pvPhotoLock
            current.pvTextLock = updatedUser.pvTextLock
            current.pvRequestLock = updatedUser.pvRequestLock
            CurrentUserHolder.saveOwnerUser(current)
        }

        // Success is posted to resultData before profileSource gets the updated profile.
        resultData.postValue(Resource.success(true))

        val profileResource = viewModel.profileData.value
        if (profileResource != null) {
            val profile = profileResource.data as Profile?
            if (profile != null) {
                profile.user = updatedUser
                viewModel.profileSource.postValue(Resource.success(profile))
            }
        }
    } catch (e: ApiError) {
        // Only ApiError is caught here; other exceptions propagate out of this function.
        resultData.postValue(Resource.error(e.messageRes, e.message, e.messageArgs))
    }
}
