/*
 * Keeps the blocked-users screen's views as final fields, given by the constructor; ScrollListener
 * kind 1 reads topLayer as the divider it shows once the list leaves its top.
 */
package recycler;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the blocked-users list (layout activity_block_users). */
public final class BlockUsersBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as View though an AppCompatImageView is passed, like recyclerView and both refresh
     * fields, so callers cast to use type-specific methods.
     */
    public final View backButton;
    public final View topLayer;
    public final View recyclerView;
    public final View swipeRefreshLayout;
    public final View swipeRefresh;

    public BlockUsersBinding(ConstraintLayout root, AppCompatImageView backButton, View topLayer, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.backButton = backButton;
        this.topLayer = topLayer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // swipeRefreshLayout and swipeRefresh hold the same SwipeRefreshLayout, so either name
        // reaches one view.
        this.swipeRefresh = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
