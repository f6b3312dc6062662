package app.chat.ui;

import com.jalriren.chat.dating.messenger.view.MainActivity;

import hooks.ActivityHook;

/**
 * Only keeps a reference to the main activity.
 */
public final class MainActivityCallback implements ActivityHook {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
