// Stand-in for the store in-app billing helper (Bazaar in-app billing, not served by a registry).
// There is no store on this machine: a purchase attempt ends unpaid, unless a test's own call marked
// that product paid (markPaid); only such a purchase is then owned until it is consumed.
package billinghelper;

import android.app.Activity;

import billing.PurchaseRequest;
import client.ClientConnection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingHelper extends ClientConnection {
    /** Purchases a test has marked paid, by SKU, waiting for their purchase flow. */
    private static final Map<String, PurchaseRequest> PAID_BY_TEST = new HashMap<>();

    private final Inventory owned = new Inventory();

    /** For tests only: the next purchase flow of sku ends paid with this purchase. */
    public static void markPaid(String sku, PurchaseRequest purchase) {
        synchronized (PAID_BY_TEST) {
            PAID_BY_TEST.put(sku, purchase);
        }
    }

    /** Owned purchases for the given SKUs. */
    public Inventory queryInventory(List<String> skus) {
        Inventory inventory = new Inventory();
        for (String sku : skus) {
            PurchaseRequest purchase = owned.c.get(sku);
            if (purchase != null) inventory.c.put(sku, purchase);
        }
        return inventory;
    }

    /** Starts buying sku; the listener hears at once whether it was paid, and the paid purchase. */
    public void launchPurchaseFlow(Activity activity, String sku, Function2<Boolean, PurchaseRequest, Unit> listener) {
        PurchaseRequest purchase;
        synchronized (PAID_BY_TEST) {
            purchase = PAID_BY_TEST.remove(sku);
        }
        if (purchase != null) owned.c.put(sku, purchase);
        if (listener != null) {
            listener.invoke(purchase != null, purchase);
        }
    }

    /** Consumes an owned purchase, which is then no longer owned. */
    public void consume(PurchaseRequest purchase) {
        owned.c.values().remove(purchase);
    }
}
