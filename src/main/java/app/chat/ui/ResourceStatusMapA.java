/*
 * Fills, once when the class loads, a table indexed by Resource.Status ordinal that holds 1 for
 * LOADING, 2 for ERROR and 3 for SUCCESS.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

// Maps Resource.Status ordinals to switch case indices.
public abstract class ResourceStatusMapA {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status;

    static {
        // The table is sized to the enum, so any unmapped ordinal reads 0, and each catch leaves a
        // constant missing at run time unmapped instead of failing class load.
        int[] map = new int[Resource.Status.values().length];
        try {
            map[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status = map;
    }
}
