/*
 * Runs a preceding action, then deletes a batch of contacts in the background and watches its
 * progress. The first contact picks the path: contacts that are requests go through
 * ContactDeleteTask, and all others go through DeleteContactsSuspend. Each path starts a LiveData
 * in the loading state and hands it to the task. The task then runs in the view model's scope, and
 * the same LiveData is observed with a ResourceStatusObserver that is tied to the activity.
 */
package app.chat.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.BaseViewModel
import app.chat.tasks2.ContactDeleteTask
import app.chat.tasks2.DeleteContactsSuspend
import app.util2.LiveDataBinder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

internal class ContactRequestAction(
    private val previous: Function0<Unit>,
    private val contacts: List<Contact>,
    private val callback: BaseContactActivity,
    private val repository: BaseViewModel,
    private val forceAll: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        previous.invoke()

        val items = contacts
        val owner = callback
        val viewModel = repository

        // Only the first contact is checked, so the list must not be empty, because index 0 throws
        // on an empty list. The whole batch then follows that contact's kind.
        if (items[0].isPvRequest || items[0].isGroupRequest) {
            val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
            val task = ContactDeleteTask(
                liveData = liveData,
                contacts = items,
                contactRepo = viewModel,
                forceAll,
            )
            // The task runs on viewModelScope with the view model's own coroutineContext, so it
            // stops when that scope is cancelled.
            viewModel.viewModelScope.launch(viewModel.coroutineContext) { task.run() }
            LiveDataBinder.observe(liveData, owner, ResourceStatusObserver(owner, items, 2))
        } else {
            val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
            val task = DeleteContactsSuspend(
                repository = viewModel,
                contacts = items,
                resultLiveData = liveData,
            )
            viewModel.viewModelScope.launch(viewModel.coroutineContext) { task() }
            LiveDataBinder.observe(liveData, owner, ResourceStatusObserver(owner, items, 3))
        }

    }

}
