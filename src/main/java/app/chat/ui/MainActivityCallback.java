package app.chat.ui;

import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;

import hooks.ActivityHook;

/**
 * Drawer listener of the main activity: opening the drawer fetches the online users.
 */
public final class MainActivityCallback implements ActivityHook {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /** Only while the list is not loaded yet (pull-to-refresh fetches it again). */
    @Override
    public void onDrawerOpened(View drawerView) {
        Resource<?> users = activity.getViewModel().getResourcesView().getValue();
        if (users == null || users.getStatus() != Resource.Status.SUCCESS) {
            activity.getViewModel().reload(-3);
        }
    }
}
