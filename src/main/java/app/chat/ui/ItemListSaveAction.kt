/*
 * Runs the preceding action, then passes the item list to the view model's loadUsers in a
 * coroutine on the view model's scope, along with a LiveData that starts in the loading state. The
 * same LiveData is observed through ResourceStatusObserver2, so the activity reacts to each status
 * that loadUsers posts to it.
 */
package app.chat.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.BaseViewModel
import app.chat.tasks2.loadUsers
import app.util2.LiveDataBinder
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemListSaveAction(
    private val previous: Function0<Unit>,
    private val items: List<Item>,
    private val callback: BaseContactActivity,
    private val repository: BaseViewModel,
) : Function0<Unit> {

    override fun invoke() {
        previous.invoke()

        val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
        val task: suspend CoroutineScope.() -> Unit = { repository.loadUsers(items, liveData) }
        repository.viewModelScope.launch(repository.coroutineContext, block = task)
        val owner = callback
        LiveDataBinder.observe(liveData, owner, ResourceStatusObserver2(owner, 1))
    }

}
