/*
 * Forwards FingerprintManager identify callbacks to the owning FingerprintManagerAuth.
 */
package app.auth.fingerprint;

import com.fingerprints.service.FingerprintManager;

public final class IdentifyCallbackAdapter implements FingerprintManager.IdentifyCallback
{
    public final FingerprintManagerAuth owner;

    public IdentifyCallbackAdapter(FingerprintManagerAuth owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onIdentified(int id, boolean flag)
    {
        // The matched id and flag are ignored; any identification counts as success.
        owner.handleSucceeded();
    }

    @Override
    public final void onNoMatch()
    {
        owner.handleFailed();
    }
}
