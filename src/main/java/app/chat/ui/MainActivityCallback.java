package app.chat.ui;

import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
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

    /** The online users are fetched when the drawer opens while its list is not loaded yet. */
    @Override
    public void onDrawerOpened(View drawerView) {
        Resource<?> users = activity.getViewModel().getResourcesView().getValue();
        if (users == null || users.getStatus() != Resource.Status.SUCCESS) {
            activity.getViewModel().reload(-3);
        }
    }
}
