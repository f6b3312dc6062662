/*
 * Maps each Resource.Status ordinal to a case number: LOADING to 1, ERROR to 2 and SUCCESS to 3. A
 * switch can then branch on these fixed numbers instead of on ordinals, which depend on the order
 * of the enum constants.
 */
package app.chat.appearance;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

// Ordinal lookup table used by switches over Resource.Status.
public abstract class ResourceStatusIndex {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$messenger$model$entity$Resource$Status;

    static {
        // The array is sized by the number of enum constants at run time. Any constant not listed
        // keeps 0, which matches no case.
        int[] ordinals = new int[Resource.Status.values().length];
        try {
            // Each assignment is guarded on its own. If a named constant is missing at run time,
            // only its slot stays 0 and the others are still filled.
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
