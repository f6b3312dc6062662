/*
 * Maps each Resource.Status ordinal to a case number: LOADING 1, ERROR 2, SUCCESS 3, and any other
 * status 0. Each assignment is guarded, so a constant missing at run time leaves its slot at 0
 * instead of failing class setup.
 */
package app.chat.appearance;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class ResourceStatusOrdinals {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status;

    static {
        // Sizing by values().length keeps every ordinal of the running enum in range.
        int[] ordinals = new int[Resource.Status.values().length];
        try {
            ordinals[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Resource.Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status = ordinals;
    }
}
