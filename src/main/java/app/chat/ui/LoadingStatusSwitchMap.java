/*
 * Builds a table that maps each `Resource.Status` ordinal to a fixed case number: LOADING 1, ERROR
 * 2, SUCCESS 3. The case numbers stay stable whatever the enum's declaration order. Each `try`
 * keeps a constant that is missing at run time from failing class loading.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class LoadingStatusSwitchMap {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status;

    static {
        // The table is sized to the constant count, and any constant not listed keeps the value 0.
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
