/*
 * Sends the private-chat lock setting, copies the two returned lock flags onto the stored current
 * user, and posts success or an ApiError's code, message and args to message.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.errors.ApiError
import kotlinx.coroutines.sync.withLock
import app.network.ServiceLocator
import app.util2.CurrentUserHolder

/**
 * Sends the private-chat lock setting and copies the returned lock flags onto the
 * stored current user. The outcome is posted to [message].
 */
internal suspend fun BaseViewModel.saveLockSettings(
    message: MutableLiveData<Resource<Boolean>>,
    privateSetting: Byte
) {
    // The view model's mutex keeps this from overlapping its other locked jobs, such as loadUsers.
    mutex.withLock {
        try {
            val task = RemoteFetchTask(privateSetting, 2)
            val previous = ServiceLocator.execute(task)
            // Only ApiError is caught, so a failed cast propagates to the caller.
            val fresh = previous as OwnerUser
            val sessionUser = CurrentUserHolder.user
            // With no stored user, nothing is saved, yet success is still posted.
            if (sessionUser != null) {
                sessionUser.showPvLock = fresh.showPvLock
                sessionUser.pvRequestLock = fresh.pvRequestLock
                CurrentUserHolder.save(sessionUser)
            }

            val success = Resource.success(true)
            message.postValue(success)
        } catch (rpcError: ApiError) {
            val error = Resource.error<Boolean>(rpcError.code, rpcError.message, rpcError.args)
            message.postValue(error)
        }
    }
}
