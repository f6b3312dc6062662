/*
 * Serves RequestActivity both as the swipe-to-refresh listener and as the toolbar menu listener. A
 * pull to refresh asks the view model to reload contacts. A menu click copies the adapter's items
 * and forwards them to handleCheckedAction with the menu item id and a flag that is true when
 * their count equals the adapter's row count. It also passes a RequestActionTask on branch 1,
 * which clears the selection. The click is always reported as consumed.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;

import app.chat.ui2.BaseMediaAdapter;
import app.chat.tasks2.ContactListViewModel;

import com.jalriren.chat.dating.messenger.view.RequestActivity;

import java.util.List;

public final class RequestMenuHandler implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final RequestActivity activity;

    public RequestMenuHandler(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }

    @Override
    public final void onRefresh() {
        int flag = RequestActivity.DEFAULT_FLAG;
        RequestActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the reload is requested here; the refresh indicator is not stopped in this method.
        this$0.getViewModel().reloadContacts();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int flag = RequestActivity.DEFAULT_FLAG;
        RequestActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ContactListViewModel viewModel = this$0.getViewModel();
        BaseMediaAdapter baseMediaAdapter = this$0.adapter;
        if (baseMediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // toList copies the items, so the action works on a snapshot even if the adapter's list
        // changes while it runs.
        List selectedItems = CollectionsKt.toList((Iterable) baseMediaAdapter.getItems());
        int itemId = item.getItemId();
        BaseMediaAdapter baseMediaAdapter2 = this$0.adapter;
        if (baseMediaAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The flag compares this count with getItemCount: for example 3 items out of 10 rows gives
        // false, and 10 out of 10 gives true.
        int size = baseMediaAdapter2.getItems().size();
        RecyclerView.Adapter listAdapter = this$0.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        BaseContactActivity.handleCheckedAction(this$0, viewModel, selectedItems, itemId, size == listAdapter.getItemCount(), new RequestActionTask(this$0, 1), 24);
        // Returning true marks the click as handled for every menu item, including ids that
        // handleCheckedAction may not act on.
        return true;
    }
}
