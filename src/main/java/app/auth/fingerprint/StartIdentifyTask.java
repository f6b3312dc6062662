/*
 * Runnable posted to the SamsungFingerprintAuth handler; it starts Spass identification with a
 * listener that points back to this task and its owner.
 */
package app.auth.fingerprint;

import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

public final class StartIdentifyTask implements Runnable
{
    public final SamsungFingerprintAuth owner;

    public StartIdentifyTask(SamsungFingerprintAuth owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        SamsungFingerprintAuth id = owner;

        try {
            SpassFingerprint fingerprint = id.fingerprint;
            fingerprint.startIdentify(new SpassIdentifyListener(this));
        } catch (Throwable t) {
            // Only a SpassInvalidStateException of type 1 gives handleError(true); any other
            // throwable, including one from a null fingerprint field, gives handleError(false).
            if (t instanceof SpassInvalidStateException) {
                if (((SpassInvalidStateException)t).getType() == 1) {
                    id.handleError(true);
                    return;
                }
            }

            id.handleError(false);
        }
    }
}
