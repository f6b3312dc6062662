package app.chat.ui;

import app.chat.tasks2.AuthStep;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

public abstract class ActionStatusSwitchMap {
    /**
     * Resource.Status ordinal to case number: LOADING 1, ERROR 2, SUCCESS 3.
     */
    public static final int[] resourceStatusOrdinals;

    /**
     * AuthStep ordinal to case number: INVALID_CODE 1, REGISTER 2, LOGGED_IN 3.
     */
    public static final int[] dataOrdinals;

    static {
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
        resourceStatusOrdinals = is;

        int[] steps = new int[AuthStep.values().length];
        try {
            steps[AuthStep.INVALID_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            steps[AuthStep.REGISTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            steps[AuthStep.LOGGED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        dataOrdinals = steps;
    }
}
