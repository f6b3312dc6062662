// Stand-in for ML Kit's shared acceleration settings (mlkit_vision_internal_vkp), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import java.util.concurrent.TimeUnit;

/**
 * One instance for the process (kept in d, created by ImageLabelerTask under the class lock).
 */
public final class u0_2 {
    /** How long a read allowlist is kept before it is read again. */
    public static long b = TimeUnit.DAYS.toMillis(1L);
    /** How long one allowlist read may take. */
    public static long c = TimeUnit.SECONDS.toMillis(10L);
    public static u0_2 d;

    public final y0_2 keyStore;
    public final y0_2 localReader;
    public final y0_2 deviceAllowlist;
    public final long refreshMs;
    public final long timeoutMs;

    public u0_2(y0_2 keyStore, y0_2 localReader, y0_2 deviceAllowlist, long refreshMs, long timeoutMs) {
        this.keyStore = keyStore;
        this.localReader = localReader;
        this.deviceAllowlist = deviceAllowlist;
        this.refreshMs = refreshMs;
        this.timeoutMs = timeoutMs;
    }
}
