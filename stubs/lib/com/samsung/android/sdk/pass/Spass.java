// Stand-in for com.samsung.android.sdk.pass.Spass (Samsung Pass SDK, not served by any registry here).
// There is no Samsung Pass service on this device, so initialize() fails the way the SDK does on
// other devices, and no feature is reported as enabled.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    public void initialize(Context context) {
        throw new UnsupportedOperationException("Samsung Pass is not available on this device");
    }

    public boolean isFeatureEnabled(int type) {
        return false;
    }
}
