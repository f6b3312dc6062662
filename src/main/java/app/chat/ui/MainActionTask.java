/*
 * Runs one of several MainActivity actions as a no-argument callback, chosen by the branch number
 * fixed at construction. Branch 0 scrolls the list to the top and clears the contact adapter's
 * listener2. Branches 1 and 2 clear the selection in the contact and online-list adapters. Branch
 * 3 reloads everything through ContactViewModel.reloadAll, and branch 4 reloads with null and then
 * clears the online selection. Every other number, including 5 and negative values, loads group
 * -3. Each adapter or binding must be initialised before invoke runs, or it throws.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui2.BaseMediaAdapter;
import app.chat.ui2.ContactAdapter;
import app.chat.tasks2.ChatMainViewModel;
import app.chat.tasks2.ContactViewModel;
import app.chat.binding.MainBinding;

import com.jalriren.chat.dating.messenger.view.MainActivity;

public final class MainActionTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the action in invoke; values outside 0 to 4 all take the default case.
     */
    public final int branch;
    public final MainActivity activity;

    public MainActionTask(MainActivity mainActivity, int i) {
        super(0);
        this.branch = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (branch) {
            case 0:
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) mainBinding.recyclerView).smoothScrollToPosition(0);
                ContactAdapter contactAdapter = mainActivity.contactAdapter;
                if (contactAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                    throw null;
                }
                contactAdapter.listener2 = null;
                return unit;
            case 1:
                // The contact adapter is read through its BaseMediaAdapter type so that
                // clearSelection can be called.
                BaseMediaAdapter contactListAdapter = mainActivity.contactAdapter;
                if (contactListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                    throw null;
                }
                contactListAdapter.clearSelection();
                return unit;
            case 2:
                BaseMediaAdapter baseMediaAdapter = mainActivity.onlineListAdapter;
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.clearSelection();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                throw null;
            case 3: {
                int index = MainActivity.DEFAULT_INDEX;
                ContactViewModel.reloadAll(mainActivity.getViewModel());
                return unit;
            }
            case 4: {
                int index = MainActivity.DEFAULT_INDEX;
                // The reload is requested before the online selection is cleared, and both happen
                // in the same call.
                mainActivity.getViewModel().reload(null);
                BaseMediaAdapter baseMediaAdapter2 = mainActivity.onlineListAdapter;
                if (baseMediaAdapter2 != null) {
                    baseMediaAdapter2.clearSelection();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                throw null;
            }
            default: {
                int index = MainActivity.DEFAULT_INDEX;
                // Any unmatched branch ends here, so a mistyped branch number silently loads group
                // -3 instead of failing.
                mainActivity.getViewModel().loadGroup(-3);
                return unit;
            }
        }
    }
}
