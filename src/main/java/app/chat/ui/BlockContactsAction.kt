package app.chat.ui

import app.chat.tasks2.BaseViewModel
import app.util2.LiveDataBinder
import com.jalriren.chat.dating.messenger.model.entity.Item

/**
 * Confirmed "block" on the selected items: runs the chained action, then blocks them through the
 * view model and observes the result with ResourceStatusObserver code 0 (the same code the
 * unblock path uses).
 */
internal class BlockContactsAction(
    private val previous: Function0<Unit>,
    private val items: List<Item>,
    private val callback: BaseContactActivity,
    private val repository: BaseViewModel,
) : Function0<Unit> {

    override fun invoke() {
        previous.invoke()
        LiveDataBinder.bind(
            repository.loadItems(items, true),
            callback, ResourceStatusObserver(callback, items, 0)
        )
    }
}
