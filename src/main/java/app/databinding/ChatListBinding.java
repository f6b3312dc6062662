/*
 * Binds the group members sheet. bind looks up the recycler list, its swipe-refresh wrapper and
 * the search field under the given root, in that order, and returns a binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing ID. Unlike the sender
 * dialog binding, it has no inflate method and keeps the root as a plain View, so the caller must
 * inflate or supply the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriren.chat.dating.messenger.R;

/**
 * View binding of layout dialog_chat_list (the group members sheet of the chat screen).
 */
public final class ChatListBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final SearchView searchView;

    private ChatListBinding(@NonNull View root, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull SearchView searchView) {
        this.root = root;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChatListBinding bind(@NonNull View rootView) {
        // id tracks the ID being searched for, so the failure message after the nested checks can
        // name it.
        int id = R.id.chat_list_recycler;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.chat_list_refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.chat_list_search;
                SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    return new ChatListBinding(rootView, list, refreshLayout, searchView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
