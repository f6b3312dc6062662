package app.chat.tasks2

import app.billing.PurchaseRequest
import app.network.PurchaseApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.PurchaseResult

class PurchaseReporter(
    private val productId: String,
    private val info: PurchaseRequest?
) {
    suspend operator fun invoke(): Any? {
        // A missing purchase request is still submitted, with an empty token and receipt.
        val result = PurchaseResult(
            platform = "bazaar",
            purchaseToken = info?.token ?: "",
            receipt = info?.payload ?: ""
        )
        return ServiceLocator.get(PurchaseApi::class.java, productId).submitPurchase(result)
    }
}
