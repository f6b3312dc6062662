// Stand-in for the store in-app billing result (Bazaar in-app billing helper code, which no registry
// here serves): the response code of a billing call, 0 meaning OK.
package billing;

public class PurchaseResult {
    public final int responseCode;

    public PurchaseResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
