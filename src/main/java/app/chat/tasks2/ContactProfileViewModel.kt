/*
 * Holds the profile screen state for one contact read from the saved state, and exposes the
 * profile Resource under three names that all point to one LiveData. Creating the model starts
 * contact-event collection. loadProfile can first show a placeholder and then runs
 * ProfileLoadCoroutine, while refreshProfile runs MuteStatusCoroutine. All of these run in
 * viewModelScope, so they stop when the model is cleared.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Profile
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import kotlinx.coroutines.launch

open class ContactProfileViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val profileSource: MutableLiveData<Resource<Profile>?> = MutableLiveData()
    /**
     * profileData and profile are the same object as profileSource, so a value set through any one
     * of them reaches observers of all three.
     */
    @JvmField
    val profileData: MutableLiveData<Resource<Profile>?> = profileSource
    @JvmField
    val profile: MutableLiveData<Resource<Profile>?> = profileSource

    val avatarSource: MutableLiveData<PagedBaseViewModel> = MutableLiveData()
    @JvmField
    val avatarData: MutableLiveData<PagedBaseViewModel> = avatarSource

    @JvmField
    val contact: Contact = savedStateHandle.get<Contact>("contact") ?: Contact()

    /** The shown profile's contact under the name the profile header reads (name, bio). */
    @JvmField
    val user: Contact = contact

    init {
        viewModelScope.launch(coroutineContext) {
            CollectContactEventsCoroutine(this@ContactProfileViewModel).invoke()
        }
    }

    fun hasAvatars(): Boolean {
        // Returns false when no profile is loaded yet or any link down to avatars is null, not
        // only when the list is empty.
        return (profileData.value?.data?.user?.avatars?.isNotEmpty() == true)
    }

    fun refreshProfile() {
        viewModelScope.launch(coroutineContext) {
            MuteStatusCoroutine(this@ContactProfileViewModel).invoke()
        }
    }

    fun loadProfile(source: Int? = null, clearOnline: Boolean = false) {
        // Show a placeholder profile while the real one loads
        source?.let {
            val id = OwnerUser()
            val contact = UserList()
            // For source 3 the placeholder user gets id "3" and itemType 3, next to an empty
            // OwnerUser.
            val user = User(it.toString())
            user.itemType = it
            contact.add(user)
            // setValue delivers synchronously on the main thread, so the placeholder is already
            // set when the load coroutine below is launched.
            profileSource.setValue(Resource.loading(Profile(id, contact)))
        }

        viewModelScope.launch(coroutineContext) {
            ProfileLoadCoroutine(this@ContactProfileViewModel, clearOnline).invoke()
        }
    }
}
