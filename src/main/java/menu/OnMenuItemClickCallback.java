package menu;

import android.view.MenuItem;

/**
 * Receives the item picked in a message's popup menu (the popup itself reports it as handled).
 */
public interface OnMenuItemClickCallback {
    void onMenuItemClick(MenuItem item);
}
