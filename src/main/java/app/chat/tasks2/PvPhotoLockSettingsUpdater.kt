/*
 * Sends a photo-lock value to the server under the loader's mutex. It then copies the returned
 * showPvLock and pvPhotoLock onto the stored current user and saves it. It posts success(true), or
 * the API error's status, message and args, to the result LiveData.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.sync.withLock

class PvPhotoLockSettingsUpdater(private val loader: BaseViewModel, private val result: MutableLiveData<Resource<Boolean>>, private val lockValue: Byte) {

    suspend fun execute() {
        loader.mutex.withLock {
            try {
                // The second argument is 1 here, while PvLockSettingsUpdater passes 0.
                val updatedUser: OwnerUser = ServiceLocator.request(RemoteFetchTask(lockValue, 1)) as OwnerUser
                // With no stored user, the response is discarded and success is still posted.
                CurrentUserHolder.currentUser()?.let { currentUser ->
                    currentUser.showPvLock = updatedUser.showPvLock
                    currentUser.pvPhotoLock = updatedUser.pvPhotoLock

                    CurrentUserHolder.save(currentUser)
                }
                result.postValue(Resource.success(true))
            } catch (apiError: ApiError) {
                result.postValue(Resource.error(apiError.status, apiError.message, apiError.args))
            }
        }
    }

}
