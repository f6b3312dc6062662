/*
 * Under the view model's mutex, hands the possibly null purchase request to sessionChecker,
 * skipping the call when sessionChecker is null.
 */
package app.chat.tasks2

import billing.PurchaseRequest
import kotlinx.coroutines.sync.withLock

class SessionStateChecker(private val viewModel: ContactsViewModel, private val request: PurchaseRequest?) {

    suspend fun execute() {
        viewModel.mutex.withLock {
            viewModel.sessionChecker?.o(request)
        }
    }

}
