package auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One fingerprint backend (platform, Samsung Pass or the com.fingerprints service). Subclasses
 * start and stop the sensor and report each outcome through handleSucceeded, handleFailed and
 * handleError; this class forwards them to the callback and ends the attempt.
 */
public abstract class FingerprintAuthBase {
    /** Receives the outcome of an identification started with startListening. */
    public interface Callback {
        void onSucceeded();

        /** A finger did not match; attemptsLeft more may be tried. */
        void onNotMatch(int attemptsLeft);

        /** Identification ended without success; deviceLocked when the sensor is locked out. */
        void onFailed(boolean deviceLocked);
    }

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean hasHardware;
    public boolean hasEnrolled;
    /** Number of non-matching fingers allowed before the attempt ends. */
    public int timeoutMillis;
    public Callback callback;
    /** Restart the sensor after a non-matching finger (backends that stop by themselves). */
    public boolean autoRetry;
    /** Non-matching fingers so far in this attempt. */
    public int retryCount;

    public FingerprintAuthBase(Context context) {
        this.context = context;
    }

    public abstract void startListening();

    public abstract void stopListening();

    public void handleSucceeded() {
        Callback listener = this.callback;
        stopListening();
        if (listener != null) {
            listener.onSucceeded();
        }
    }

    public void handleFailed() {
        this.retryCount++;
        if (this.retryCount < this.timeoutMillis) {
            Callback listener = this.callback;
            if (listener != null) {
                listener.onNotMatch(this.timeoutMillis - this.retryCount);
            }
            if (this.autoRetry) {
                startListening();
            }
            return;
        }
        handleError(false);
    }

    public void handleError(boolean deviceLocked) {
        Callback listener = this.callback;
        stopListening();
        if (listener != null) {
            listener.onFailed(deviceLocked);
        }
    }
}
