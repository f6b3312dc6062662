package app.chat.ui;

import com.jalriren.chat.dating.messenger.view.MainActivity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Only keeps a reference to the main activity.
 */
public final class MainActivityCallback extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
