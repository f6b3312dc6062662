package app.chat.tasks2

import android.app.Activity
import android.content.Context
import com.jalriren.chat.dating.messenger.R
import billing.PurchaseRequest
import billinghelper.BillingHelper
import com.jalriren.chat.dating.messenger.model.entity.Products

/**
 * The store billing session of the credit product screen, built once the products are loaded. The
 * field names are the ones the purchase jobs read: b holds the products, c the billing helper and w
 * the purchase listener. o(purchase) consumes a purchase the server has accepted.
 */
class BillingConnection(
    val context: Context,
    products: Products,
    val onStatus: (Int, Array<out Any?>) -> Unit
) {
    @JvmField var b: Any? = products
    @JvmField var c: Any? = BillingHelper()
    @JvmField var w: Any? = null

    /** Buys [sku]: a paid purchase goes to [onPaid], an unpaid one is reported through onStatus. */
    fun purchase(activity: Activity, sku: String, onPaid: () -> Unit) {
        (c as BillingHelper?)?.launchPurchaseFlow(activity, sku) { paid, _ ->
            if (paid) onPaid() else onStatus(R.string.purchase_not_paid, emptyArray())
        }
    }

    fun o(purchase: Any?) {
        (c as BillingHelper?)?.consume(purchase as PurchaseRequest?)
    }
}
