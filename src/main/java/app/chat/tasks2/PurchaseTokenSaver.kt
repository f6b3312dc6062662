/*
 * Fetches products, saves the purchase token and publishes the credit list. It then starts a
 * BillingConnection whose status callbacks go to the view model. An ApiError is posted as an error
 * resource instead.
 */
package app.chat.tasks2

import androidx.core.content.edit
import app.errors.ApiError
import app.network.ServiceLocator
import app.chat.ui.ChatSuspendLambda
import app.util2.AppContextHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Products
import com.jalriren.chat.dating.messenger.model.entity.Resource

class PurchaseTokenSaver(private val viewModel: ContactsViewModel) {
    suspend operator fun invoke() {
        try {
            val products: Products = ServiceLocator.request { viewModel.postGetProducts() } as Products
            // With commit = true the write is synchronous, so the token is on disk before billing
            // starts.
            PrefsHolder.prefs.edit(commit = true) { putString("purchaseToken", products.purchaseToken) }
            viewModel.mutableResult.postValue(Resource.success(products.credits))
            // Each callback spreads its args array into onStatus.
            val job = BillingConnection(AppContextHolder.getContext(), products) { status, args ->
                viewModel.onStatus(status, *args)
            }
            viewModel.job = job
            job.w = ChatSuspendLambda(3, viewModel)
        } catch (e: ApiError) {
            e.printStackTrace()
            viewModel.mutableResult.postValue(Resource.error(e.code, e.message, e.args))
        }
    }
}
