// Stand-in for the store in-app billing helper (Bazaar in-app billing, not served by a registry).
// There is no store on this machine, so nothing is ever owned or bought: every inventory is empty and
// every purchase attempt ends unpaid.
package billinghelper;

import android.app.Activity;

import billing.PurchaseRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingHelper {
    /** Owned purchases for the given SKUs; always none here. */
    public Inventory queryInventory(List<String> skus) {
        return new Inventory();
    }

    /** Starts buying sku; without a store the listener hears at once that nothing was bought. */
    public void launchPurchaseFlow(Activity activity, String sku, Function2<Boolean, PurchaseRequest, Unit> listener) {
        if (listener != null) {
            listener.invoke(false, null);
        }
    }

    /** Consumes an owned purchase; nothing is ever owned here, so there is nothing to consume. */
    public void consume(PurchaseRequest purchase) {
    }
}
