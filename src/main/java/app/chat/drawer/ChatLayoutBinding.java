/*
 * Binds the views of the drawer's chat list. bind looks up six children of the given root by id in
 * a fixed order and returns them together with the root, or throws an exception naming the first
 * one that is missing. The constructor is private, so bind is the only way to get an instance.
 */
package app.chat.drawer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalriren.chat.dating.messenger.R;

/** View binding of the chat list drawer (layout layout_drawer_chat), included in the main screen. */
public final class ChatLayoutBinding implements ViewBinding {
    /**
     * Final fields, set once by bind through the constructor.
     */
    public final LinearLayout rootView;
    public final FrameLayout header;
    public final ImageSwitcher flipper;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final AppCompatImageView scrollButton;

    private ChatLayoutBinding(LinearLayout rootView, FrameLayout header, ImageSwitcher flipper, SearchView searchView,
            SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, AppCompatImageView scrollButton) {
        this.rootView = rootView;
        this.header = header;
        this.flipper = flipper;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.scrollButton = scrollButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatLayoutBinding bind(View rootView) {
        // id is updated before each lookup, so after a failed lookup it still names that view.
        // With the header present but the flipper absent, the message names drawer_flipper.
        int id = R.id.drawer_header;
        FrameLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.drawer_flipper;
            ImageSwitcher flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper != null) {
                id = R.id.drawer_search;
                SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    id = R.id.drawer_refresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        id = R.id.drawer_list;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.drawer_scroll;
                            AppCompatImageView scrollButton = ViewBindings.findChildViewById(rootView, id);
                            if (scrollButton != null) {
                                // The root is cast without a check, so a root that is not a
                                // LinearLayout throws ClassCastException here instead of the
                                // missing-view error.
                                return new ChatLayoutBinding((LinearLayout) rootView, header, flipper, searchView,
                                        swipeRefresh, recyclerView, scrollButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id, which is used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
