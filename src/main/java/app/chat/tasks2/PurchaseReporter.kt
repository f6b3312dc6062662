/*
 * A suspend function object that submits a "bazaar" purchase result, built from the request's
 * token and payload, to the purchase API obtained for the product id.
 */
package app.chat.tasks2

import billing.PurchaseRequest
import app.network.PurchaseApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.PurchaseResult

class PurchaseReporter(
    private val productId: String,
    private val info: PurchaseRequest?
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val result = PurchaseResult(
            store = "bazaar",
            originalJson = info?.token ?: "",
            signature = info?.payload ?: ""
        )
        return ServiceLocator.get(PurchaseApi::class.java, productId).submitPurchase(result)
    }
}
