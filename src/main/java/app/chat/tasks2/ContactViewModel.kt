package app.chat.tasks2

import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.ContactList

abstract class ContactViewModel(val enableSync: Boolean) : LifecycleViewModel() {

    var contactJob: k9.m0_2? = null
    var refreshJob: k9.m0_2? = null

    val contactList: ContactList = ContactList()
    var pendingContacts: ContactList = ContactList()

    val repository = n9.u_2.a(4, 4, 4)
    /**
     * Same instance as repository, not a copy.
     */
    val repositoryAlias = repository

    abstract fun getItems(): List<*>

    /**
     * Both onStart and onPause trigger a sync with fromCache true.
     */
    final override fun onStart() {
        launchSync(true)
    }

    final override fun onPause() {
        launchSync(true)
    }

    suspend fun addContact(contact: Contact) {
        val list = contactList
        // An item of type -5 at the head is dropped so the new contact takes the first slot.
        if (list.isNotEmpty() && list.getFirst().itemType == -5) {
            list.removeFirst()
        }
        list.putFirst(contact)
        // pendingContacts gets every change made to contactList here and in the update methods.
        pendingContacts.putFirst(contact)
        repository.m(list)
    }

    fun launchSync(fromCache: Boolean) {
        val scope = viewModelScope
        k9.y_2.s(scope, coroutineContext, RefreshOnlineStatus(this, fromCache, null), 2)
    }

    fun search(query: String) {
        val scope = viewModelScope
        k9.y_2.s(scope, coroutineContext, FilterContacts(query, this, null), 2)
    }

    suspend fun updateContact(contact: Contact) {
        val jobCompleted = a9.o_2()
        // The update result goes to ContactUpdateCoroutine through jobCompleted; the list is saved
        // only when update returned true.
        jobCompleted.a = contactList.update(contact)
        if (jobCompleted.a) {
            pendingContacts.update(contact)
            repository.m(contactList)
        }
        contactJob?.c(null)
        // Launched in App.appScope, not viewModelScope, and contactJob keeps only the latest
        // launch.
        contactJob = k9.y_2.s(App.appScope, coroutineContext,
            ContactUpdateCoroutine(contact, jobCompleted, this, null), 2)
    }

    /**
     * Same list update as updateContact, without launching ContactUpdateCoroutine.
     */
    suspend fun updateContactList(contact: Contact) {
        val list = contactList
        if (list.update(contact)) {
            pendingContacts.update(contact)
            repository.m(list)
        }
    }

    companion object {
        fun reloadAll(viewModel: ContactViewModel) {
            val scope = viewModel.viewModelScope
            k9.y_2.s(scope, viewModel.coroutineContext, LoadContacts(viewModel, true, null), 2)
        }
    }
}
