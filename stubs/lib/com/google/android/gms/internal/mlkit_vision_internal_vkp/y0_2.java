// Stand-in for ML Kit's acceleration allowlist reader (mlkit_vision_internal_vkp), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import android.content.Context;

/**
 * No allowlist is available here: the reader holds no entries.
 */
public final class y0_2 {
    public final Context context;

    public y0_2() {
        this.context = null;
    }

    private y0_2(Context context) {
        this.context = context;
    }

    /** The reader for this app's context. */
    public static y0_2 d(Context context) {
        return new y0_2(context.getApplicationContext());
    }
}
