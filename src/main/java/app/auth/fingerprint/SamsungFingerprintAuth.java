package app.auth.fingerprint;

import tasks.PostedStopRunnable;

import android.content.Context;

import com.samsung.android.sdk.pass.SpassFingerprint;

import auth.FingerprintAuthBase;

/**
 * [FingerprintAuthBase] implementation for Samsung's Pass SDK
 * (`com.samsung.android.sdk.pass`).
 *
 * Starting and stopping identification are posted to the handler. The
 * status reported by `onFinished` is stored in [status] and evaluated
 * when identification completes.
 */
public final class SamsungFingerprintAuth extends FingerprintAuthBase
{
    /**
     * status is written by SpassIdentifyListener.onFinished and read in onCompleted.
     */
    public SpassFingerprint fingerprint;
    public int status;

    @Override
    public final void startListening()
    {
        Runnable task = new StartIdentifyTask(this);

        // Start and stop are both posted to the same handler, so they run in the order they were
        // called.
        handler.post(task);
    }

    @Override
    public final void stopListening()
    {
        Runnable task = new PostedStopRunnable(14, this);

        handler.post(task);
    }

    public SamsungFingerprintAuth(Context context)
    {
        super(context);
    }
}
