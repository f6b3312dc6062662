package app.chat.ui;

import android.view.MenuItem;

import app.chat.ui2.BaseMediaAdapter;
import app.chat.tasks2.ContactListViewModel;

import com.jalriren.chat.dating.messenger.view.RequestActivity;

import java.util.List;

/**
 * Bridges a RequestActivity to two callbacks: e() refreshes its view model, and menu clicks act on
 * the adapter's items.
 */
public final class RequestMenuHandler implements R1.j_2, m.g1_2 {
    public final RequestActivity activity;

    public RequestMenuHandler(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }

    @Override
    public final void e() {
        int flag = RequestActivity.DEFAULT_FLAG;
        RequestActivity this$0 = this.activity;
        a9.i_2.f(this$0, "this$0");
        this$0.getViewModel().refresh();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int flag = RequestActivity.DEFAULT_FLAG;
        RequestActivity this$0 = this.activity;
        a9.i_2.f(this$0, "this$0");
        ContactListViewModel viewModel = this$0.getViewModel();
        BaseMediaAdapter baseMediaAdapter = this$0.adapter;
        // The adapter field may still be null here; every read below is checked, and a null ends
        // in an exception.
        if (baseMediaAdapter == null) {
            a9.i_2.l("adapter");
            throw null;
        }
        List selectedItems = N8.k_2.x((Iterable) baseMediaAdapter.getItems());
        int itemId = item.getItemId();
        BaseMediaAdapter baseMediaAdapter2 = this$0.adapter;
        if (baseMediaAdapter2 == null) {
            a9.i_2.l("adapter");
            throw null;
        }
        int size = baseMediaAdapter2.getItems().size();
        H1.N_2 listAdapter = this$0.adapter;
        if (listAdapter == null) {
            a9.i_2.l("adapter");
            throw null;
        }
        // The boolean is true only when the item list size equals listAdapter.a(). After the
        // action, a RequestActionTask with branch 1 clears the selection.
        BaseContactActivity.handleCheckedAction(this$0, viewModel, selectedItems, itemId, size == listAdapter.a(), new RequestActionTask(this$0, 1), 24);
        // Returning true marks the menu click as handled.
        return true;
    }
}
