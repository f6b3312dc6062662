/*
 * Runs after a billing response and reports, for each product SKU, whether the owned purchase's
 * signature verifies against the products' public key. It does nothing unless a job is set, the
 * response code is 0 and job.c is non-null. Results go one by one to the listener held in job.w.
 */
package app.chat.tasks2

import billing.PurchaseRequest
import billing.PurchaseResult
import billing.SignatureChecker
import billinghelper.BillingHelper
import com.jalriren.chat.dating.messenger.model.entity.Products

class PurchaseVerifier(
    private val viewModel: ContactsViewModel,
    private val result: PurchaseResult,
) {
    fun invoke() {
        val job = viewModel.job
        if (job == null || result.responseCode != 0 || job.c == null) {
            return
        }
        val products = job.b as Products
        val allSkus = products.allSkus
        try {
            val inventory = (job.c as BillingHelper?)?.queryInventory(allSkus)
            // Report every owned purchase together with whether its signature matches the product key
            for (sku in allSkus) {
                // A null inventory skips every SKU, so the listener is never called.
                if (inventory == null) {
                    continue
                }
                // SKUs with no purchase in the inventory map are not reported at all.
                val purchaseRequest = (inventory.c as HashMap<String?, PurchaseRequest>)[sku]
                if (purchaseRequest != null) {
                    val checkResult = SignatureChecker.verify(
                        products.publicKey,
                        purchaseRequest.signedData ?: "",
                        purchaseRequest.signature ?: "",
                    )
                    val listener = job.w as ((Boolean, PurchaseRequest?) -> Unit)?
                    if (listener != null) {
                        listener.invoke(checkResult, purchaseRequest)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a failed cast or inventory query, reports (false, null) once;
            // results already delivered for earlier SKUs are not withdrawn.
            val listener2 = job.w as ((Boolean, PurchaseRequest?) -> Unit)?
            if (listener2 != null) {
                listener2.invoke(false, null)
            }
            e.printStackTrace()
        }
    }
}
