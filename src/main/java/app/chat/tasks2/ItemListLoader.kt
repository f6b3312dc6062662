/*
 * Dispatches a ListRequestJob for the items while holding the view model's scope lock. On success
 * it posts success with no data. On an ApiError it posts an error with that error's args spread as
 * varargs. The lock is released in finally.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.Resource

class ItemListLoader(val viewModel: BaseViewModel, val liveData: MutableLiveData<Resource<Any>>, val itemList: List<Item>) {

    suspend fun run(){
        val scope = viewModel.scope
        scope.lock()
        try {
            ServiceLocator.dispatch(ListRequestJob(itemList))
            liveData.postValue(Resource.success(null))
        } catch (e: ApiError) {
            liveData.postValue(Resource.error(e.messageRes, e.message, *e.args))
        } finally {
            with(scope) { unlock(); }
        }
    }
}
