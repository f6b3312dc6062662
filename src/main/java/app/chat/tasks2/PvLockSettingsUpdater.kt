/*
 * Sends a lock value to the server while holding the loader's mutex, then copies the returned
 * showPvLock and pvLock onto the stored current user and saves it. The outcome goes to the result
 * LiveData as either success(true) or the API error's status, message and args.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.sync.withLock

class PvLockSettingsUpdater(private val loader: BaseViewModel, private val result: MutableLiveData<Resource<Boolean>>, private val lockValue: Byte) {

    suspend fun execute() {
        loader.mutex.withLock {
            try {
                // The second argument is 0 here, while PvPhotoLockSettingsUpdater passes 1.
                val updatedUser: OwnerUser = ServiceLocator.request(RemoteFetchTask(lockValue, 0)) as OwnerUser
                // With no stored user, nothing is saved but success is still posted.
                CurrentUserHolder.currentUser()?.let { currentUser ->
                    currentUser.showPvLock = updatedUser.showPvLock
                    currentUser.pvLock = updatedUser.pvLock

                    CurrentUserHolder.save(currentUser)
                }
                result.postValue(Resource.success(true))
            } catch (apiError: ApiError) {
                result.postValue(Resource.error(apiError.status, apiError.message, apiError.args))
            }
        }
    }

}
