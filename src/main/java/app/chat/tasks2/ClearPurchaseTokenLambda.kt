package app.chat.tasks2

import billing.PurchaseRequest

/**
 * The caller's session stays locked while o runs.
 */
class ClearPurchaseTokenLambda(private val context: PurchaseRequest?,
                               private val source: ContactsViewModel) {
    suspend operator fun invoke() {
        // Runs under the view model's mutex; unlocked again in every case
        val session = source.session
        session.lock()

        try {
            // A null job returns without calling o; the finally block still unlocks the session.
            val job= source.job?:return
            job.o( context)
        }finally {
            session.unlock( null)
        }

    }
}
