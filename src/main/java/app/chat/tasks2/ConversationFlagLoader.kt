/*
 * Forwards the purchase request to the view model's job, if it has one, while holding and then
 * releasing the view model's scope lock.
 */
package app.chat.tasks2

import billing.PurchaseRequest

class ConversationFlagLoader(
    private val key: PurchaseRequest,
    private val viewModel: ContactsViewModel
) {
    suspend fun run() {
        viewModel.scope.lock()
        try {
            viewModel.job?.o(key)
        } finally {
            viewModel.scope.unlock()
        }
    }

}
