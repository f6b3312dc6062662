// Stand-in for ViewPager2's PageAwareAccessibilityProvider, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package binding;

import androidx.viewpager2.widget.ViewPager2;

/** Accessibility provider of one pager: the pager its page commands move. */
public final class MediaItemBinding {
    public final ViewPager2 viewPager;

    public MediaItemBinding(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
