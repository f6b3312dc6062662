package hooks;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer listener the main screen registers (MainActivityCallback): a DrawerLayout.DrawerListener
 * that acts only when the drawer opens.
 */
public interface ActivityHook extends DrawerLayout.DrawerListener {
    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    default void onDrawerClosed(View drawerView) {
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
