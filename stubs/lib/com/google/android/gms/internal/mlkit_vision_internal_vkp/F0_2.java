// Stand-in for ML Kit's named vision-internal logger (mlkit_vision_internal_vkp), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class F0_2 {
    public final String name;

    public F0_2(String name) {
        this.name = name;
    }
}
