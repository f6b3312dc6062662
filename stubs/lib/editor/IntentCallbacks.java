// Stand-in for firebase-messaging's WakeLockHolder.completeWakefulIntent, as R8 left it merged into CompositeCallback (kind 17); only the members the merged code names.
package editor;

import android.content.Intent;

public final class IntentCallbacks {
    private IntentCallbacks() {
    }

    /** The stand-in push engine takes no wake locks for intents, so there is nothing to release. */
    public static void onIntentHandled(Intent intent) {
    }
}
