/*
 * Holds the main chat screen's state: contacts read from the ObjectBox store, plus a user list and
 * a group list fetched remotely and exposed as LiveData Resources. Construction calls initialize,
 * starts the socket and launches ObserveContactsCoroutine. initialize resets isLoading, calls
 * reload and reloadAll, requests the messaging token and can call loadGroup. fetchItems and
 * fetchGroup post a loading placeholder, then either success or a single error row built from the
 * ApiError. onResume reconnects and reinitializes when anything is in error, and onCleared
 * detaches and disconnects the shared socket.
 */
package app.chat.tasks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.messages.ChatSocketHandler
import app.errors.ApiError
import app.network.ServiceLocator
import app.network.UserListApi
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.firebase.messaging.FirebaseMessaging
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Group
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class ChatMainViewModel : ContactViewModel(false) {
    var job: kotlinx.coroutines.Job? = null
    var heartbeatJob: kotlinx.coroutines.Job? = null
    var pollingJob: kotlinx.coroutines.Job? = null
    /**
     * Starts as loading with one placeholder user of itemType -3, built by the getter below at the
     * moment it is read.
     */
    val resources = MutableLiveData(Resource.loading(loadingPlaceholder))
    val resourcesView: LiveData<Resource<UserList>> = resources
    val groupResources = MutableLiveData<Resource<List<Group>>>()
    val groupResourcesView: LiveData<Resource<List<Group>>> = groupResources
    var isLoading = false
    var lastRequestTime: Long = 0
    var showPvLockGuide = false

    /** Lets the next owner update start the app-version check again. */
    fun clearState() {
        isLoading = false
    }

    /**
     * Builds a new list on every read, so callers never share it.
     */
    private val loadingPlaceholder: UserList
        private get() {
            val users = UserList()
            users.add(User("-3").apply { itemType = -3 })
            return users
        }

    /**
     * Runs a new query on each access, returning stored contacts whose itemType is not 5, newest
     * messageTime first.
     */
    public override val items: MutableList<Contact>
        get() {
            val store = ObjectBoxHolder.store
            var query =
                store!!.boxFor(
                    Contact::class.java)
                    .query(Contact_.itemType.notEqual(5))
            query.orderDesc(Contact_.messageTime)
            return query.build().find()
        }

    init {
        // Passes fetch as false, so loadGroup is not called during construction.
        initialize(-3, false)
        // Uses the key showPvLockGuid and defaults to true when it is unset.
        showPvLockGuide = PrefsHolder.prefs!!.getBoolean("showPvLockGuid", true)

        ChatSocketHandler.startSocket()
        viewModelScope.launch(coroutineContext) {
            ObserveContactsCoroutine(this@ChatMainViewModel).invoke()
        }
    }

    /**
     * When type is given, first posts a loading list with one placeholder whose id and itemType
     * both come from type; for example, 4 gives User("4") with itemType 4.
     */
    suspend fun fetchItems(type: Int?, path: String?) {
        try {
            if (type != null) {
                val users = UserList()
                users.add(User(type.toString()).apply { itemType = type })
                resources.postValue(Resource.loading(users))
            }

            // The result is cast to UserList. Only ApiError is caught, so any other failure
            // propagates to the caller.
            val responseList: UserList = ServiceLocator.execute { RemoteCallCoroutine(
                1, path)() } as UserList

            // An empty response becomes a single itemType -5 row with the empty-state image, title
            // and hint, so a successful list is never empty.
            if (responseList.isEmpty()) {
                responseList.add(User("-5").apply {
                    itemType = -5
                    setImageRes(R.drawable.empty_pv)
                    setTitleRes(R.string.no_pv_title)
                    setDetailsRes(R.string.tap_add_pv)
                })
            }
            resources.postValue(Resource.success(responseList))

        } catch (e: ApiError) {

            val error = e.message
            val item = UserList()

            // The error row carries both the message resource and the message text.
            item.add(User("-2").apply {
                itemType = -2
                setDetailsRes(e.messageRes)
                setDetails(e.message)
            })

            resources.postValue(
                Resource.error(
                    e.messageRes,
                    error,
                    data = item
                )
            )
        }
    }

    fun reload(type: Int? = null) {
        viewModelScope.launch(coroutineContext) {
            // Launches ContactUpdateJob with the type and a null path, and returns at once.
            ContactUpdateJob(this@ChatMainViewModel, type, null).run()
        }
    }

    /** The online-list fetch under the name the drawer's search uses. */
    fun loadList(type: Int?) = reload(type)

    fun loadGroup(userId: Int?) {
        viewModelScope.launch(coroutineContext) {
            UpdateRankCoroutine(this@ChatMainViewModel, userId).invoke()
        }
    }

    /**
     * Returns early only when the first owner in userFlow has removeGroups set. A null or empty
     * owner list does not block the fetch.
     */
    suspend fun fetchGroup(uId: Int?) {
        val owners = userFlow.value

        var settings: OwnerUser? = null

        if (owners != null && !owners.isEmpty()) {
            settings = owners[0]
        }
        if (settings != null && settings.removeGroups) {
            return
        }

        // Posts a loading list with one Group whose id and itemType both come from uId.
        if (uId != null) {
            groupResources.postValue(
                Resource.loading(
                    listOf(
                        Group(uId.toString(), itemType = uId)
                    )
                )
            )
        }

        try {
            // Only ApiError is turned into an error Resource holding a single itemType -2 group.
            // Other exceptions propagate.
            val groups = ServiceLocator.execute { ServiceLocator.createService(UserListApi::class.java).getGroups() } as List<Group>
            groupResources.postValue(Resource.success(groups))
        } catch (e: ApiError) {
            e.printStackTrace()
            val message = e.message
            val items = listOf(
                Group("-2", itemType = -2).apply {
                    setDetailsRes(e.messageRes)
                    setDetails(e.message)
                }
            )
            groupResources.postValue(
                Resource.error(
                    e.messageRes,
                    message,
                    data = items
                )
            )
        }
    }

    fun initialize(groupUId: Int?, fetch: Boolean) {
        clearState()
        reload()
        reloadAll()
        // SyncTask(6, this) receives the token once Firebase returns it.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(SyncTask(6, this))

        if (fetch) {
            loadGroup(groupUId)
        }
    }

    public override fun onResume() {
        viewModelScope.launch(coroutineContext) {
            ChatSocketHandler.reconnect()
        }

        // Reinitializes, including loadGroup, whenever the inherited status or either list is
        // ERROR. A null LiveData value counts as not in error.
        if (status == Resource.Status.ERROR ||
            groupResourcesView.value?.status == Resource.Status.ERROR ||
            resourcesView.value?.status == Resource.Status.ERROR) {
            initialize(null, true)
        }
    }

    override fun onCleared() {
        var socket = ChatSocketHandler.socket

        if (socket != null) {
            // Removes the listeners before disconnecting, then nulls the shared reference.
            socket.off()
        }
        socket = ChatSocketHandler.socket

        if (socket != null) {
            socket.disconnect()
        }
        ChatSocketHandler.socket = null
    }

    companion object {
        @JvmStatic
        fun saveNextRequestTime(nextRequest: Int) {
            // Converts days to milliseconds from now; for example, nextRequest 2 gives now plus
            // 172800000.
            val nextRequestTime = nextRequest * 86400000L + System.currentTimeMillis()
            val prefs = PrefsHolder.prefs
            val editor = prefs!!.edit()
            editor.putLong("nextRequestComment", nextRequestTime)
            editor.apply()
        }
    }
}
