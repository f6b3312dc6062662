package P4;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Lets a toolbar's overflow menu show the icons of its items (AppCompat hides them by default).
 */
public final class MenuIconHelper {
    private MenuIconHelper() {
    }

    public static void enableIcons(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }
}
