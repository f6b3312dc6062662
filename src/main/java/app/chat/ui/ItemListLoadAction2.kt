/*
 * Runs an optional preceding action, then syncs a list of items by their _Id values in the view
 * model's scope. Progress is reported through a LiveData that ResourceStatusObserver2 observes,
 * and the LiveData starts in the loading state, so the observer sees that state before any result.
 */
package app.chat.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.BaseViewModel
import app.chat.tasks2.syncListResource
import app.util2.LiveDataBinder
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemListLoadAction2(
    private val previous: Function0<Unit>?,
    private val itemList: List<Item>,
    private val callback: BaseContactActivity,
    private val repository: BaseViewModel,
    private val refresh: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        previous?.invoke()

        val viewModel = repository
        val items = itemList

        val liveData = MutableLiveData<Resource<Boolean>>(Resource.loading())
        val ids = items.map { item -> item._Id }
        // For items whose _Id values are 4 and 9, the sync receives the list [4, 9] together with
        // the refresh flag as it was given.
        val task: suspend CoroutineScope.() -> Unit = { syncListResource(liveData, refresh, ArrayList(ids)) }
        viewModel.viewModelScope.launch(viewModel.coroutineContext, block = task)


        val owner = callback
        LiveDataBinder.observe(liveData, owner, ResourceStatusObserver2(owner, 0))
    }

}
