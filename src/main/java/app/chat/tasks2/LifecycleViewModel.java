package app.chat.tasks2;

import androidx.lifecycle.I_2;

public abstract class LifecycleViewModel extends BaseViewModel {

    public final I_2 mutableState = new I_2();

    /**
     * Same object as mutableState, under a second name.
     */
    public final I_2 state = mutableState;

    public LifecycleViewModel() {
        // AuthStateWatcherJob launches as soon as the view model is constructed.
        k9.y_2.s(androidx.lifecycle.b0_2.h(this), dispatcher, new AuthStateWatcherJob(this, null), 2);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
