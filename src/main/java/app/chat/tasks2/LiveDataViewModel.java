package app.chat.tasks2;

import androidx.lifecycle.I_2;

public final class LiveDataViewModel extends BaseViewModel {

    public final I_2 mutableData = new I_2();

    /**
     * Same object as mutableData, under a second name.
     */
    public final I_2 data = mutableData;
}
