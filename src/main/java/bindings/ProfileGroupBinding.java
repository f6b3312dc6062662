/*
 * Holds the views of the group profile screen for the screen that inflates it. The constructor
 * takes eleven views but fills fourteen fields, because three fields are second names for views
 * already passed in. getRoot returns the outer ConstraintLayout.
 */
package bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the group profile (layout profile_group). */
public final class ProfileGroupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View appBar;
    public final View avatar;
    public final View bio;
    public final View option;
    public final View name;
    public final View recyclerList;
    public final View status;
    public final View swipeRefreshLayout;
    public final View toolbar;
    public final View toolbarDivider;
    public final View divider;
    public final View refreshLayout;
    public final View size;

    public ProfileGroupBinding(ConstraintLayout root, View appBar, View avatar, View bio, View option, View name,
            View recyclerList, View status, View swipeRefreshLayout, View toolbar, View toolbarDivider) {
        this.root = root;
        this.appBar = appBar;
        this.avatar = avatar;
        this.bio = bio;
        this.option = option;
        this.name = name;
        this.recyclerList = recyclerList;
        this.status = status;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        // divider, refreshLayout and size are the same objects as toolbarDivider,
        // swipeRefreshLayout and status, so whatever is done through either name acts on that one
        // view.
        this.divider = toolbarDivider;
        this.refreshLayout = swipeRefreshLayout;
        this.size = status;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
