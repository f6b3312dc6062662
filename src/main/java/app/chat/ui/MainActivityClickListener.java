/*
 * Serves as both the pull-to-refresh listener and the toolbar menu listener for `MainActivity`,
 * with `variant` choosing the action. On refresh, variant 0 calls `reload(null)` and every other
 * variant calls `initialize(null, true)`. In both cases the online list adapter's `clearSelection`
 * is called afterwards. On a menu click, variant 1 sends a copy of the contact adapter's items and
 * the item id to `BaseContactActivity.handleCheckedAction`. Every other variant sends the online
 * list's items to `onItemActionSelected`. The activity's adapters must be initialized before any
 * event arrives.
 */
package app.chat.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;

import app.chat.tasks2.ChatMainViewModel;
import app.chat.ui2.BaseMediaAdapter;

import com.jalriren.chat.dating.messenger.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final int variant;
    public final MainActivity activity;

    /**
     * The two callbacks test different values: refresh treats 0 as its special case and menu click
     * treats 1. For example, a listener with variant 1 runs `initialize(null, true)` on refresh
     * and acts on the contact list on menu click.
     */
    public MainActivityClickListener(MainActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MainActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                int i = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The view model is told to reload before the adapter's selection is cleared.
                activity.getViewModel().reload(null);
                BaseMediaAdapter baseMediaAdapter = activity.onlineListAdapter;
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.clearSelection();
                    return;
                }
                // Reached only when `onlineListAdapter` was never assigned, and it throws instead
                // of returning.
                Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                throw null;
            default:
                int i2 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every non-zero variant re-initializes with `true` instead of calling `reload`,
                // then clears the same adapter's selection.
                activity.getViewModel().initialize(null, true);
                BaseMediaAdapter baseMediaAdapter2 = activity.onlineListAdapter;
                if (baseMediaAdapter2 != null) {
                    baseMediaAdapter2.clearSelection();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                throw null;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.variant) {
            case 1:
                int i = MainActivity.$stable;
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChatMainViewModel viewModel = activity.getViewModel();
                BaseMediaAdapter baseMediaAdapter = activity.contactAdapter;
                if (baseMediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                    throw null;
                }
                // `toList` copies the adapter's items, so the action gets a snapshot and does not
                // see later changes to the adapter. The clicked item's id picks the action, and a
                // `MainActionTask` of variant 1 is supplied.
                BaseContactActivity.handleCheckedAction(
                        activity, viewModel, CollectionsKt.toList((Iterable) baseMediaAdapter.getItems()),
                        menuItem.getItemId(), false, new MainActionTask(activity, 1), 56);
                // Returning true marks the menu click as handled.
                return true;
            default:
                int i2 = MainActivity.$stable;
                MainActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ChatMainViewModel viewModel2 = activity2.getViewModel();
                BaseMediaAdapter baseMediaAdapter2 = activity2.onlineListAdapter;
                if (baseMediaAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                // The online list goes through the activity's own `onItemActionSelected` with a
                // `MainActionTask` of variant 2, not through the static helper.
                activity2.onItemActionSelected(
                        viewModel2, CollectionsKt.toList((Iterable) baseMediaAdapter2.getItems()),
                        menuItem.getItemId(), false, new MainActionTask(activity2, 2));
                return true;
        }
    }
}
