package app.chat.tasks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import kotlinx.coroutines.launch

/**
 * Blocks ([blocked] true) or unblocks [users] on the server (POST user/block through
 * ContactSyncCoroutine method 0). The LiveData starts as loading and then holds the server's
 * Boolean reply, or the error of an ApiError.
 */
fun ItemListViewModel.setBlocked(users: List<User>, blocked: Boolean): LiveData<Resource<Any>> {
    val resource = MutableLiveData<Resource<Any>>(Resource.loading())
    viewModelScope.launch(dispatcher) {
        try {
            val reply = ServiceLocator.execute { ContactSyncCoroutine(0, users.map { it.uid }, blocked, null).invoke() }
            resource.postValue(Resource.success(reply))
        } catch (e: ApiError) {
            resource.postValue(Resource.error(e.code, e.message, e.args))
        }
    }
    return resource
}
