/*
 * Listens to Samsung Pass identification: onFinished stores the event status on the
 * SamsungFingerprintAuth, and onCompleted then maps that stored status to a result, so it relies
 * on onFinished having run first.
 */
package app.auth.fingerprint;

import com.samsung.android.sdk.pass.SpassFingerprint;

public final class SpassIdentifyListener implements SpassFingerprint.IdentifyListener
{
    public final StartIdentifyTask owner;

    public SpassIdentifyListener(StartIdentifyTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCompleted()
    {
        SamsungFingerprintAuth handler = this.owner.owner;
        int flag = handler.status;
        // 0 and 100 succeed; 4, 16, 51, 7, 9, 12 and 13 fail; 8 reports nothing; anything else is
        // handleError(false). For example, 9 passes the 100 and 7 checks, is not 8, matches the
        // 9/12/13 set and reaches handleFailed.
        if (flag != 0) {
            if (flag == 4 || flag == 16 || flag == 51) {
                handler.handleFailed();
                return;
            }
            if (flag != 100) {
                if (flag != 7) {
                    if (flag == 8) {
                        return;
                    }
                    if (flag != 9 && flag != 12 && flag != 13) {
                        handler.handleError(false);
                        return;
                    }
                }

                handler.handleFailed();
                return;
            }
        }

        handler.handleSucceeded();
    }

    @Override
    public final void onFinished(int eventStatus)
    {
        owner.owner.status = eventStatus;
    }

    @Override
    public final void onReady()
    {
    }

    @Override
    public final void onStarted()
    {
    }
}
