/*
 * Builds a table from Resource.Status ordinal to stable case numbers: LOADING 1, ERROR 2, SUCCESS
 * 3, anything else 0. Each NoSuchFieldError is caught so a constant absent at run time leaves its
 * slot 0 instead of failing class loading.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class ResourceStatusSwitchMap5 {

    public static final int[] resourceStatusOrdinals;

    static {
        int statusValues = Resource.Status.values().length;
        int[] iArr = new int[statusValues];
        try {
            iArr[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[Resource.Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        resourceStatusOrdinals = iArr;
    }
}
