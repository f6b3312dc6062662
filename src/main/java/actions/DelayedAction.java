package actions;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import auth.FingerprintAuthBase;

/**
 * Callback object holding the target it works for in callback. As the platform fingerprint
 * callback of LegacyFingerprintAuth it reports success, a non-matching finger and errors to that
 * backend (error 7 is the sensor lockout).
 */
public final class DelayedAction extends FingerprintManagerCompat.AuthenticationCallback {
    public final int kind;
    public Object callback;

    public DelayedAction(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        ((FingerprintAuthBase) this.callback).handleSucceeded();
    }

    @Override
    public void onAuthenticationFailed() {
        ((FingerprintAuthBase) this.callback).handleFailed();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((FingerprintAuthBase) this.callback).handleError(errMsgId == 7);
    }
}
