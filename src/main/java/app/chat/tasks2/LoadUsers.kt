package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import app.errors.ApiError
import kotlinx.coroutines.sync.withLock
import app.network.ServiceLocator

/**
 * Turns the given items into users (a contact yields its user, anything else an empty
 * user) and sends them in one request. The outcome is posted to [message].
 */
internal suspend fun BaseViewModel.loadUsers(
    source: List<Item>,
    message: MutableLiveData<Resource<Any>>
) {
    mutex.withLock {
        try {
            // Items that are neither User nor Contact become an empty User, so users always has
            // one entry per source item, in order.
            val users = ArrayList<User>(source.size)
            for (entry in source) {
                val linked = when (entry) {
                    is User -> entry
                    is Contact -> entry.user
                    else -> User()
                }
                users.add(linked)
            }
            // Only ApiError is caught; any other failure leaves the lock and propagates without
            // posting to message.
            ServiceLocator.execute(ListRequestJob(2, users))

            val success = Resource.success(Boolean)
            message.postValue(success)
        } catch (rpcError: ApiError) {
            val error = Resource.error<Any>(rpcError.code, rpcError.message, rpcError.args)
            message.postValue(error)
        }
    }
}
