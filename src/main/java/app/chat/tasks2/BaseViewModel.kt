/*
 * Exposes the locally stored owner user from ObjectBox as LiveData and as a Flow. It also starts
 * background tasks in viewModelScope, and each task reports through a MutableLiveData of Resource
 * that is returned to the caller at once. Building any instance creates the message and main
 * notification channels. userFlow is built lazily on first access, and currentUser reads its last
 * value, falling back to a direct query when that value is missing or empty.
 */
package app.chat.tasks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.util2.AppContextHolder
import app.util2.NotificationHelper
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import io.objectbox.android.ObjectBoxLiveData
import kotlinx.coroutines.launch

open class BaseViewModel : ScopedViewModel() {

    /**
     * The query is built once. While observed, ObjectBoxLiveData delivers the full list of stored
     * owners again after each change to that box.
     */
    val userFlow: LiveData<List<OwnerUser>> by lazy {
        ObjectBoxLiveData(ObjectBoxHolder.store.boxFor(OwnerUser::class.java).query().build())
    }

    init {
        App.appContext
        NotificationHelper.run {
            createMessageChannel(AppContextHolder.get())
            createMainChannel(AppContextHolder.get())
        }
    }

    var status = Resource.Status.LOADING

    /** Cached owner user if loaded, otherwise the first one stored locally. */
    val currentUser: OwnerUser?
        get() {
            // The value may still be null before anything observes userFlow. Null and an empty
            // list both fall back to a fresh query, which yields null when the box is empty.
            val list = userFlow.value
            return if (list != null && list.isNotEmpty()) list[0]
            else ObjectBoxHolder.store
                .boxFor(OwnerUser::class.java).query().build().findFirst()
        }

    /** The stored owner user (a blank owner while none is stored), as the own profile observes it. */
    fun fetchDashboardInfo(): LiveData<OwnerUser> = userFlow.map { it.firstOrNull() ?: OwnerUser() }

    /**
     * All three aliases return the same currentUser property.
     */
    fun currentUser(): OwnerUser? = currentUser
    fun ownerUser(): OwnerUser? = currentUser
    fun getOwnerUser(): OwnerUser? = currentUser

    /** The stored owner user as a flow (current value first; a blank owner while none is stored). */
    open val events: Flow<Any> get() = userFlow.asFlow().map { it.firstOrNull() ?: OwnerUser() }

    fun loadItems(itemList: List<Item>, registerIfNotExists: Boolean): MutableLiveData<Resource<Any>> {
        // Starting in the loading state lets observers show progress before the coroutine posts a
        // result.
        val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModelScope.launch(coroutineContext) {
            SetContactBlockedCoroutine(this@BaseViewModel, liveData, itemList, registerIfNotExists)()
        }
        return liveData
    }

    fun loadOwnerAvatars(): MutableLiveData<Resource<OwnerUser>> {
        // Unlike the other loaders, this starts with no value, so observers receive nothing until
        // the job posts.
        val liveData = MutableLiveData<Resource<OwnerUser>>()
        viewModelScope.launch(coroutineContext) {
            LoadOwnerUserJob(liveData, null).invokeSuspend(Unit)
        }
        return liveData
    }

    fun reload() {
        // status is reset before launching, so readers see LOADING right away.
        status = Resource.Status.LOADING
        viewModelScope.launch(coroutineContext) {
            OwnerUserLoader(this@BaseViewModel)()
        }
    }

    fun loadWith(action: () -> Any?): MutableLiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModelScope.launch(coroutineContext) {
            ClearLocalDataTask(this@BaseViewModel, action, liveData).run()
        }
        return liveData
    }
}
