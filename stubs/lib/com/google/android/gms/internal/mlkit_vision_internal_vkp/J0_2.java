// Stand-in for ML Kit's vision-internal logger registry (mlkit_vision_internal_vkp), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import java.util.HashMap;
import java.util.Map;

public final class J0_2 {
    private static final Map<String, F0_2> LOGGERS = new HashMap<>();

    private J0_2() {
    }

    /** The logger of this name, created on first request. */
    public static synchronized F0_2 b(String name) {
        F0_2 logger = LOGGERS.get(name);
        if (logger == null) {
            logger = new F0_2(name);
            LOGGERS.put(name, logger);
        }
        return logger;
    }
}
