// Stand-in for the store in-app billing purchase record (Bazaar in-app billing helper code, which no
// registry here serves): the fields the app reads from an owned purchase.
package billing;

public class PurchaseRequest {
    /** Purchase token the store issued. */
    public String token;
    /** Same token under the name the token sync reads. */
    public String purchaseToken;
    /** Developer payload sent with the purchase. */
    public String payload;
    /** The purchase JSON the store signed. */
    public String signedData;
    /** Base64 signature of signedData. */
    public String signature;

    public PurchaseRequest(String token, String payload, String signedData, String signature) {
        this.token = token;
        this.purchaseToken = token;
        this.payload = payload;
        this.signedData = signedData;
        this.signature = signature;
    }
}
