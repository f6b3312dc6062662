// Stand-in for the store billing service connection (Bazaar in-app billing client, not served by a
// registry): what the app releases when the product screen goes away. The billing helper is one.
package client;

import android.content.Context;

public class ClientConnection {
    /** The broadcast receiver of the billing service, if one was registered. */
    public Object receiver;
    public Context context;
    public boolean isReleased;
}
