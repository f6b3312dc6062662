// Stand-in for the inventory of the store in-app billing helper code (not served by a registry): the
// owned purchases by SKU (field c, as the app reads it).
package billinghelper;

import billing.PurchaseRequest;

import java.util.HashMap;

public final class Inventory {
    public final HashMap<String, PurchaseRequest> c = new HashMap<>();
}
