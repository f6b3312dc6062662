/*
 * Holds the state of a user list screen and starts loading it on creation through UserListLoader
 * in viewModelScope.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import kotlinx.coroutines.launch

class ItemListViewModel : BaseViewModel() {

    /**
     * Starts as loading with a one-item list holding a placeholder User of itemType -3.
     */
    val loadingState = MutableLiveData<Resource<UserList>>(Resource.loading(UserList().apply {
        this += User("-3").apply {
            itemType = -3
        }
    }))
    /**
     * uiState is the same object as loadingState, not a copy.
     */
    @JvmField
    val uiState = loadingState

    init {
        refresh()
    }

    fun refresh() {
        UserListLoader(this).run {
            viewModelScope.launch { invoke() }
        }
    }
}
