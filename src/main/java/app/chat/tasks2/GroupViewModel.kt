/*
 * Holds the group passed in through SavedStateHandle, or a blank Group when none is given, and
 * exposes the group-profile Resource state. Construction shows loading with a single itemType -3
 * row, then launches GroupProfileLoader. Calling postState(null) reloads while keeping the current
 * value.
 */
package app.chat.tasks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.messenger.model.entity.Group
import com.jalriren.chat.dating.messenger.model.entity.GroupProfile
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import kotlinx.coroutines.launch

class GroupViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    @JvmField
    val group: Group = savedStateHandle.get("group") ?: Group()

    val mutableState = MutableLiveData<Resource<GroupProfile>>()
    val state: LiveData<Resource<GroupProfile>> get() = mutableState

    init {
        postState(-3)
    }

    fun postState(itemType: Int?) {
        if (itemType != null) {
            // Setting value directly makes the placeholder visible synchronously, before the
            // loader posts anything. It requires the main thread.
            mutableState.value = Resource.loading(GroupProfile(Group(),
                UserList().apply { add(User(itemType.toString()).apply { this.itemType = itemType }) }))
        }

        viewModelScope.launch(coroutineContext) {
            GroupProfileLoader(this@GroupViewModel).run()
        }
    }
}
