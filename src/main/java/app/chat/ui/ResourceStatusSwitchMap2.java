/*
 * Builds, once when the class loads, a lookup from Resource.Status ordinal to 1 for LOADING, 2 for
 * ERROR and 3 for SUCCESS, with other constants left at 0. Each slot is set in its own try, so a
 * missing constant leaves only that slot at 0.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

// Switch table that maps Resource.Status ordinals to case indices.
public abstract class ResourceStatusSwitchMap2 {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status;

    static {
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
