// Stand-in for the store billing broadcast receiver (Bazaar in-app billing client, not served by a
// registry).
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Unregisters this receiver from the context it was registered with. */
    public void unregister(Context context) {
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }
}
