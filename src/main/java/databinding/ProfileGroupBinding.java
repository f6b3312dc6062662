package databinding;

import android.view.View;

/** Views of the avatar viewer (layout activity_avatar), filled in by AvatarActivity after it looked them up. */
public final class ProfileGroupBinding {
    public View root;
    public View backIcon;
    public View ownerBadge;
    public View detailsText;
    public View overlayGroup;
    public View bottomSheet;
    public View dotsIndicator;
    public View titleText;
    public View overlayView;
    public View viewPager;

    /** The pager, as AvatarPageLoader names it. */
    public androidx.viewpager2.widget.ViewPager2 getPager() {
        return (androidx.viewpager2.widget.ViewPager2) viewPager;
    }
}
