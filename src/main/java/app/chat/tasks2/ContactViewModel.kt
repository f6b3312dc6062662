/*
 * Keeps two contact lists and a shared flow for a contact screen. addContact, updateContact and
 * updateContactList change contactList and pendingContacts together, then emit contactList on
 * repository. Every other list or flow property is another name for one of these three objects.
 * onStart, onPause, search and reloadAll only start coroutines in viewModelScope that run
 * refreshOnlineStatus, filterContacts or loadContacts.
 */
package app.chat.tasks2

import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.ContactList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

/** The contact list view model under the name the list jobs (loadContacts, filterContacts, refreshOnlineStatus) use. */
typealias ContactsTabViewModel = ContactViewModel

/**
 * enableSync is only read back through useAlternate.
 */
abstract class ContactViewModel(val enableSync: Boolean) : LifecycleViewModel() {

    /**
     * Holds the ContactUpdateCoroutine job started by the latest updateContact call, so the next
     * call can cancel it.
     */
    var contactJob: Job? = null
    var refreshJob: Job? = null

    val contactList: ContactList = ContactList()
    var pendingContacts: ContactList = ContactList()

    /**
     * With replay 4 and 4 extra buffer slots, a new collector receives up to the four latest
     * emitted lists. emit suspends only once slow collectors have filled every slot.
     */
    val repository = MutableSharedFlow<List<Contact>>(4, 4)
    val repositoryAlias = repository

    // The names the contact jobs use: contacts is the shown list, allContacts (displayList) the
    // unfiltered one, contactsFlow (contactUpdates) the flow the lists are emitted on.
    val contacts: ContactList get() = contactList
    /**
     * Reads pendingContacts, which is the same list as allContacts and displayList, not
     * contactList.
     */
    val shownContacts: ContactList get() = pendingContacts
    var allContacts: ContactList
        get() = pendingContacts
        set(value) { pendingContacts = value }
    var displayList: ContactList
        get() = pendingContacts
        set(value) { pendingContacts = value }
    val contactsFlow: MutableSharedFlow<List<Contact>> get() = repository
    val contactUpdates: MutableSharedFlow<List<Contact>> get() = repository
    /** The shown list as the main screen collects it (ContactEventHandler kind 2). */
    val contactEvents: MutableSharedFlow<List<Contact>> get() = repository
    val useAlternate: Boolean get() = enableSync
    fun queryContacts(): MutableList<Contact> = items

    abstract val items: MutableList<Contact>

    final override fun onStart() {
        launchSync(true)
    }

    final override fun onPause() {
        launchSync(true)
    }

    suspend fun addContact(contact: Contact) {
        val list = contactList
        // A leading entry whose itemType is -5 is removed from each list separately, so the new
        // contact takes its place at the front.
        if (list.isNotEmpty() && list.getFirst().itemType == -5) {
            list.removeFirst()
        }
        if (pendingContacts.isNotEmpty() && pendingContacts.getFirst().itemType == -5) {
            pendingContacts.removeFirst()
        }
        list.putFirst(contact)
        pendingContacts.putFirst(contact)
        // Emits contactList itself, never pendingContacts.
        repository.emit(list)
    }

    fun launchSync(fromCache: Boolean) {
        val scope = viewModelScope
        scope.launch(coroutineContext) { refreshOnlineStatus(fromCache) }
    }

    fun search(query: String?) {
        val scope = viewModelScope
        scope.launch(coroutineContext) { filterContacts(query) }
    }

    suspend fun updateContact(contact: Contact) {
        val jobCompleted = kotlin.jvm.internal.Ref.BooleanRef()
        // The flag records whether contactList.update accepted the contact. pendingContacts is
        // updated and the list emitted only when it is true, and the same flag is handed to
        // ContactUpdateCoroutine.
        jobCompleted.element = contactList.update(contact)
        if (jobCompleted.element) {
            pendingContacts.update(contact)
            repository.emit(contactList)
        }
        contactJob?.cancel(null)
        // Unlike the other jobs, this one is launched in App.appScope rather than viewModelScope.
        contactJob = App.appScope.launch(coroutineContext) {
            ContactUpdateCoroutine(contact, jobCompleted, this@ContactViewModel).run() }
    }

    suspend fun updateContactList(contact: Contact) {
        val list = contactList
        if (list.update(contact)) {
            pendingContacts.update(contact)
            repository.emit(list)
        }
    }

    fun reloadAll() = reloadAll(this)

    companion object {
        @JvmStatic
        fun reloadAll(viewModel: ContactViewModel) {
            val scope = viewModel.viewModelScope
            scope.launch(viewModel.coroutineContext) { viewModel.loadContacts(true) }
        }
    }
}
