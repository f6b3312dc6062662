/*
 * Builds, once at class load, a table from each Resource.Status ordinal to a fixed index: LOADING
 * 1, ERROR 2, SUCCESS 3, and 0 for any other constant. Each entry is set in its own try, so a
 * constant missing at runtime leaves its slot at 0 without stopping the others.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class ResourceStatusMapping {
    /**
     * Indexed by Status.ordinal(); its length equals the number of constants.
     */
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
