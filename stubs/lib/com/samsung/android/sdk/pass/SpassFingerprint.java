// Stand-in for com.samsung.android.sdk.pass.SpassFingerprint (Samsung Pass SDK, not served here):
// no registered finger and no identification service on this device.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {
    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(IdentifyListener listener) {
        throw new SpassInvalidStateException("Samsung Pass is not available on this device", 0);
    }

    public void cancelIdentify() {
        throw new IllegalStateException("No identification is running");
    }
}
