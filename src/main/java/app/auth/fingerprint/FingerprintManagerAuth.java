/*
 * Runs fingerprint identification through com.fingerprints.service.FingerprintManager.
 * startListening opens a manager, stores it, and starts identifying against the ids that manager
 * reports, with an IdentifyCallbackAdapter routing matches and non-matches to the base-class
 * handlers. stopListening releases the stored manager.
 */
package app.auth.fingerprint;

import android.content.Context;

import com.fingerprints.service.FingerprintManager;

import auth.FingerprintAuthBase;

/**
 * [FingerprintAuthBase] for devices that expose the
 * `com.fingerprints.service` API.
 *
 * The [FingerprintManager] is obtained from [FingerprintManager.open] and
 * released when listening stops.
 */
public final class FingerprintManagerAuth extends FingerprintAuthBase
{
    /**
     * Null until a start gets as far as opening a manager; stopListening skips release while it is
     * null.
     */
    public FingerprintManager fingerprintManager;

    @Override
    public final void startListening()
    {
        try {
            FingerprintManager manager = FingerprintManager.open();
            this.fingerprintManager = manager;
            FingerprintManager.IdentifyCallback callback = new IdentifyCallbackAdapter(this);
            int[] ids = manager.getIds();
            manager.startIdentify(callback, ids);
        } catch (Throwable e) {
            // Any throwable from opening, reading ids or starting ends up here as
            // handleError(false).
            this.handleError(false);
        }
    }

    @Override
    public final void stopListening()
    {
        try {
            FingerprintManager manager = this.fingerprintManager;
            if (manager != null) {
                manager.release();
            }
        } catch (Throwable ignored) {
        }
    }

    public FingerprintManagerAuth(Context context)
    {
        super(context);
    }
}
