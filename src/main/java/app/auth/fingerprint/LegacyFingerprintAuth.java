/*
 * Runs fingerprint authentication through androidx FingerprintManagerCompat with no crypto object
 * and no handler, passing a DelayedAction bound to this object as the callback; each start creates
 * the CancellationSignal that stop later cancels.
 */
package app.auth.fingerprint;

import actions.DelayedAction;

import androidx.core.os.CancellationSignal;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import auth.FingerprintAuthBase;

/**
 * [FingerprintAuthBase] that authenticates through a [FingerprintSensor],
 * cancelled with a [CancellationSignal2].
 */
public final class LegacyFingerprintAuth extends FingerprintAuthBase
{
    public CancellationSignal cancellationSignal;
    /**
     * Must be set before startListening; if it is null, the call throws and becomes
     * handleError(false).
     */
    public FingerprintManagerCompat manager;

    @Override
    public final void startListening()
    {
        try {
            // Replaced on every start, so stop cancels only the most recent request.
            CancellationSignal cancellationSignal = this.cancellationSignal = new CancellationSignal();
            FingerprintManagerCompat sensor = this.manager;

            sensor.authenticate(null, 0, cancellationSignal, new DelayedAction(27, this), null);
        } catch (Throwable e) {
            this.handleError(false);
        }
    }

    @Override
    public final void stopListening()
    {
        try {
            CancellationSignal signal = this.cancellationSignal;
            if (signal != null) {
                signal.cancel();
            }
        } catch (Throwable ignored) {
        }
    }

    public LegacyFingerprintAuth(Context context)
    {
        super(context);
    }
}
