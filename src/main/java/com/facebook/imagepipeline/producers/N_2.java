package com.facebook.imagepipeline.producers;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * App-side outline (R8 put it in this package) of the API 24 animated progress update of a
 * CircularProgressIndicator: D resets to 0, x fills to 100, y sets a given value.
 */
public final class N_2 {
    private N_2() {
    }

    public static void D(CircularProgressIndicator indicator) {
        indicator.setProgress(0, true);
    }

    public static void x(CircularProgressIndicator indicator) {
        indicator.setProgress(100, true);
    }

    public static void y(CircularProgressIndicator indicator, int progress) {
        indicator.setProgress(progress, true);
    }
}
