/*
 * PurchaseTokenSyncCoroutine reports a purchase token to the server through ServiceLocator and
 * then loads the purchase status in the contacts view model's scope. An auth or session failure
 * starts a SessionStateChecker instead, and every failure is logged.
 */
package app.chat.tasks2

import androidx.lifecycle.viewModelScope
import billing.PurchaseRequest
import app.errors.AuthException
import app.errors.SessionException
import app.network.ServiceLocator
import app.util2.PrefsHolder
import kotlinx.coroutines.launch

class PurchaseTokenSyncCoroutine(
    val purchase: PurchaseRequest?,
    val viewModel: ContactsViewModel
) {
    suspend fun run() {
        try {
            // prefer the token of the given purchase, fall back to the stored one
            val purchaseToken = if (!purchase?.purchaseToken.isNullOrEmpty()) {
                purchase?.purchaseToken ?: ""
            } else {
                PrefsHolder.prefs.getString("purchaseToken", "") ?: ""
            }

            // An empty token is still reported when neither source has one. If this call throws,
            // the status load is skipped.
            ServiceLocator.execute(PurchaseReporter(purchaseToken, purchase))

            viewModel.viewModelScope.launch { PurchaseStatusLoader(purchase, viewModel).invoke() }
        } catch (e: Exception) {
            if (e is AuthException || e is SessionException) {
                viewModel.viewModelScope.launch { SessionStateChecker(viewModel, purchase).execute() }
            }
            e.printStackTrace()
        }
    }
}
