package tasks;

import app.auth.fingerprint.SamsungFingerprintAuth;

/**
 * Posted by SamsungFingerprintAuth.stopListening: cancels a running Samsung Pass identification;
 * a failure to cancel (nothing running) is ignored. kind only tells the call sites apart.
 */
public final class PostedStopRunnable implements Runnable {
    public final int kind;
    public final SamsungFingerprintAuth owner;

    public PostedStopRunnable(int kind, SamsungFingerprintAuth owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (this.owner.fingerprint != null) {
                this.owner.fingerprint.cancelIdentify();
            }
        } catch (Throwable ignored) {
        }
    }
}
