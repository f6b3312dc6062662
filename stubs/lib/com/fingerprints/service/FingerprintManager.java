// Stand-in for com.fingerprints.service.FingerprintManager (vendor fingerprint service of some devices,
// no artifact served): the service does not exist here, so open() returns no manager.
package com.fingerprints.service;

public class FingerprintManager {
    public interface IdentifyCallback {
        void onIdentified(int id, boolean flag);

        void onNoMatch();
    }

    public static FingerprintManager open() {
        return null;
    }

    public int[] getIds() {
        return new int[0];
    }

    public void startIdentify(IdentifyCallback callback, int[] ids) {
        throw new IllegalStateException("Fingerprint service is not available");
    }

    public void release() {
    }
}
