/*
 * Maps each Resource.Status ordinal to a fixed case number (LOADING 1, ERROR 2, SUCCESS 3), so a
 * switch over these numbers does not depend on enum order; a constant missing at run time raises a
 * caught NoSuchFieldError, leaving its slot 0.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class ResourceStatusMap {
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
