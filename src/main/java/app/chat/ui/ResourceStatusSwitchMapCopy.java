/*
 * Builds a table from Resource.Status ordinal to fixed case numbers: LOADING 1, ERROR 2, SUCCESS
 * 3, and 0 for any other status. Catching NoSuchFieldError keeps a constant missing at run time
 * from breaking class loading; its slot simply stays 0.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class ResourceStatusSwitchMapCopy {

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
