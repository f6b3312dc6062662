/*
 * Sends a purchase token to the server through ServiceLocator and posts the outcome to liveData as
 * a success or error Resource. On success it starts ConversationFlagLoader in the view model's
 * scope. On an auth or session failure it starts ClearPurchaseTokenLambda and still posts an
 * error.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ServiceLocator
import app.util2.PrefsHolder
import billing.PurchaseRequest
import com.jalriren.chat.dating.messenger.model.entity.Resource
import errors.AuthError
import errors.SessionError
import kotlinx.coroutines.launch

class LoadPurchaseTokenLambda(
    private val request: PurchaseRequest?,
    private val repository: ContactsViewModel,
    private val liveData: MutableLiveData<Resource<Boolean>>
) {
    suspend operator fun invoke() {
        try {
            // The token comes from the request when it is non-empty, otherwise from the saved
            // "purchaseToken" preference; if neither has one, an empty string is sent.
            val reporter = PurchaseReporter(
                if (!request?.purchaseToken.isNullOrEmpty())
                    request?.purchaseToken ?: ""
                else
                    PrefsHolder.prefs.getString("purchaseToken", "") ?: "", request, 0
            )
            ServiceLocator.executePurchase(reporter)

            repository.viewModelScope.launch { ConversationFlagLoader(request, repository).invoke() }
            liveData.setValue(Resource.success(true))
        }  catch (e : Exception) {
            // Every exception ends in the error result below; only these two kinds also launch the
            // token clearing, which is not awaited.
            if (e is AuthError || e is SessionError)
                repository.viewModelScope.launch { ClearPurchaseTokenLambda(request, repository).invoke() }
            e.printStackTrace()
            // string resource id of the error text
            liveData.setValue(Resource.error(2131952184, null))

        }
    }
}
