/*
 * Adapts a purchase result callback to a view model. A successful request is verified in a
 * coroutine on the view model's scope, which writes its outcome to the given LiveData. A failure
 * sets an OtherError resource on it at once.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.purchase.PurchaseRequest
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

internal class ResourceLoadCallback(
    private val viewModel: ProductListViewModel,
    private val liveData: MutableLiveData<Resource>
) : Function2<Boolean, PurchaseRequest, Unit> {
    override fun invoke(success: Boolean, request: PurchaseRequest) {
        if (success) {
            viewModel.viewModelScope.launch(viewModel.coroutineContext) {
                viewModel.verifyPurchase(request, liveData)
            }
        } else {
            liveData.setValue(Resource.error(R.string.OtherError, null))
        }
    }
}
