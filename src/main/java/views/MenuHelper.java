/*
 * Draws option menu titles in one bundled font. styleMenu loads the font through the app-wide
 * context, and styleItems walks the menu. styleItems wraps each non-null title in a span over its
 * whole length and recurses into any sub-menu with the same typeface.
 */
package views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.core.content.res.ResourcesCompat;
import app.chat.recording.CustomTypefaceSpan;
import app.util2.AppContextHolder;
import com.jalriren.chat.dating.messenger.R;

/** Gives option menus the app font: every item title (sub-menus included) is drawn in it. */
public final class MenuHelper {
    private MenuHelper() {
    }

    public static void styleMenu(Menu menu) {
        Context context = AppContextHolder.get();
        Typeface typeface = ResourcesCompat.getFont(context, R.font.vazirmatn_fd_wol_medium);
        // If the font fails to load, every title stays as it was and no item is touched.
        if (typeface == null) {
            return;
        }
        styleItems(menu, typeface);
    }

    private static void styleItems(Menu menu, Typeface typeface) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence title = item.getTitle();
            if (title != null) {
                SpannableString styled = new SpannableString(title);
                styled.setSpan(new CustomTypefaceSpan(typeface), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                item.setTitle(styled);
            }
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null) {
                // Each sub-menu is styled depth-first before the loop moves to the next item.
                styleItems(subMenu, typeface);
            }
        }
    }
}
