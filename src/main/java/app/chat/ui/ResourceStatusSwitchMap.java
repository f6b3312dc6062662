/*
 * Maps each `Resource.Status` ordinal to a fixed case number (LOADING 1, ERROR 2, SUCCESS 3), the
 * same table that `LoadingStatusSwitchMap` builds. A constant missing at run time is caught, and
 * its slot stays 0.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class ResourceStatusSwitchMap {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status;

    static {
        // One slot per enum constant, and slots that are never assigned read as 0.
        int[] is = new int[Resource.Status.values().length];
        try {
            is[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Resource.Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status = is;
    }
}
