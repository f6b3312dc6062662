/*
 * Holds the main screen's views for a caller that has already found them. The constructor does no
 * lookups, stores each view in one or two final fields and builds the nested MainContentBinding
 * from three of those views. getRoot hands back the DrawerLayout passed in as rootView.
 */
package app.chat.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.chat.drawer.ChatLayoutBinding;
import databinding.MainContentBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.CreditLevelImageView;
import com.jalriren.chat.dating.messenger.view.component.DotsTextView;
import com.jalriren.chat.dating.messenger.view.component.TouchRecyclerView;

/** View binding of the main screen (layout activity_main); some views are reachable under two names. */
public final class MainBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from a separate parameter than drawerLayout, so the two fields
     * are the same object only if the caller passes the same view twice.
     */
    public final DrawerLayout rootView;
    public final AppBarLayout appBarLayout;
    /**
     * A View-typed second name for appBarLayout. The same pairing of a typed field with a plain
     * View field repeats for content, crown, drawer, pvLockIcon, list, swipeRefresh and r.
     */
    public final View appBar;
    public final SimpleDraweeView avatar;
    public final ConstraintLayout constraintLayout;
    public final View content;
    public final CoordinatorLayout coordinatorLayout;
    public final SimpleDraweeView avatar2;
    public final View crown;
    public final View shadow;
    /**
     * An already built binding of the drawer chat list, stored as it was passed in.
     */
    public final ChatLayoutBinding drawerChatView;
    public final DrawerLayout drawerLayout;
    public final View drawer;
    public final AppCompatImageView navButton;
    public final FloatingActionButton fab;
    public final MaterialTextView fabText;
    public final CreditLevelImageView creditLevel;
    public final AppCompatImageView leftButton;
    public final View pvLockIcon;
    public final RecyclerView recyclerView;
    public final TouchRecyclerView touchRecyclerView;
    public final View list;
    /**
     * pvLockBadgeView and pvLockBadge both hold the one pvLockBadge argument, the first typed and
     * the second as a plain View.
     */
    public final AppCompatImageView pvLockBadgeView;
    public final View pvLockBadge;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View swipeRefresh;
    public final DotsTextView title;
    /**
     * Holds the same DotsTextView as title, typed as a plain View.
     */
    public final View r;
    public final MainContentBinding mainContent;

    /**
     * No argument is checked for null here; a null passed in ends up in both of its fields.
     */
    public MainBinding(DrawerLayout rootView, AppBarLayout appBarLayout, SimpleDraweeView avatar,
            ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, SimpleDraweeView avatar2,
            View shadow, ChatLayoutBinding drawerChatView, DrawerLayout drawerLayout, AppCompatImageView navButton,
            FloatingActionButton fab, MaterialTextView fabText, CreditLevelImageView creditLevel,
            AppCompatImageView leftButton, RecyclerView recyclerView, TouchRecyclerView touchRecyclerView,
            AppCompatImageView pvLockBadge, SearchView searchView, SwipeRefreshLayout swipeRefreshLayout,
            DotsTextView title) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appBar = appBarLayout;
        this.avatar = avatar;
        this.constraintLayout = constraintLayout;
        this.content = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.avatar2 = avatar2;
        this.crown = avatar2;
        this.shadow = shadow;
        this.drawerChatView = drawerChatView;
        this.drawerLayout = drawerLayout;
        this.drawer = drawerLayout;
        this.navButton = navButton;
        this.fab = fab;
        this.fabText = fabText;
        this.creditLevel = creditLevel;
        this.leftButton = leftButton;
        this.pvLockIcon = leftButton;
        this.recyclerView = recyclerView;
        this.touchRecyclerView = touchRecyclerView;
        this.list = touchRecyclerView;
        this.pvLockBadgeView = pvLockBadge;
        this.pvLockBadge = pvLockBadge;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.title = title;
        this.r = title;
        // Created anew in every constructor call from constraintLayout, shadow and
        // swipeRefreshLayout, so it is handed the same view objects that the fields above already
        // hold.
        this.mainContent = new MainContentBinding(constraintLayout, shadow, swipeRefreshLayout);
    }

    @Override
    public DrawerLayout getRoot() {
        // The root is the rootView argument, not drawerLayout.
        return rootView;
    }
}
