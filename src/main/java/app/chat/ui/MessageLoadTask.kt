/*
 * Runs the pre-load action, then launches LoadMessagesBlock with the messages on the view model's
 * scope and dispatcher, and observes the shared result LiveData on the activity with a
 * ResourceStatusObserver.
 */
package app.chat.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.ChatViewModel
import app.chat.tasks2.LoadMessagesBlock
import app.util2.ObserveHelper
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

class MessageLoadTask(
    private val viewModel: ChatViewModel,
    private val messages: List<ChatMessage>,
    private val lifecycleOwner: BaseContactActivity,
) : () -> Unit {

    private val beforeLoad: () -> Unit = PreLoadAction

    override fun invoke() {
        beforeLoad()
        // The launched block and the observer get this same instance, which starts in the loading
        // state.
        val result = MutableLiveData(Resource.loading())
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = LoadMessagesBlock(viewModel, result, messages, null),
        )
        ObserveHelper.observe(result, lifecycleOwner, ResourceStatusObserver(lifecycleOwner, 2))
    }
}
