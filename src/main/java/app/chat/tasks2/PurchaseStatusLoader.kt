/*
 * Holds the owner's scope lock while handing keyArg to the owner's job, if one is set, and unlocks
 * in finally even if that call throws.
 */
package app.chat.tasks2

import billing.PurchaseRequest

class PurchaseStatusLoader(
    private val keyArg: PurchaseRequest?,
    private val owner: ContactsViewModel,
) {
    suspend fun invoke() {
        val gate = owner.scope
        gate.lock()
        try {
            val job = owner.job
            if (job != null) {
                job.o(keyArg)
            }
        } finally {
            gate.unlock(null)
        }
    }
}
