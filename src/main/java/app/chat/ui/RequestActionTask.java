/*
 * Runs one of several RequestActivity actions as a no-argument callback, chosen by the branch
 * number fixed at construction. Branch 0 scrolls list z to the top and clears the adapter's
 * listener2. Branches 1 and 2 both clear the adapter's selection. Branch 3 runs
 * handleCheckedAction on every view-model item with the add-to-blacklist id, and passes a branch-2
 * task as its callback. Every other number reloads everything through ContactViewModel.reloadAll.
 * The adapter and binding must be initialised before invoke, or it throws.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui2.BaseMediaAdapter;
import app.chat.ui2.ContactAdapter;
import app.chat.tasks2.ContactViewModel;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.view.RequestActivity;

public final class RequestActionTask extends Lambda implements Function0 {
    /**
     * Values 1 and 2 behave the same; RequestMenuHandler creates branch 1 and branch 3 creates
     * branch 2.
     */
    public final int branch;
    public final RequestActivity activity;

    public RequestActionTask(RequestActivity requestActivity, int i) {
        super(0);
        this.branch = i;
        this.activity = requestActivity;
    }

    @Override
    public final Object invoke() {
        RequestActivity requestActivity = activity;
        Unit unit = Unit.INSTANCE;
        switch (branch) {
            case 0:
                t0_2 requestBinding = requestActivity.binding;
                if (requestBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) requestBinding.z).smoothScrollToPosition(0);
                ContactAdapter contactAdapter = requestActivity.adapter;
                if (contactAdapter != null) {
                    // listener2 is cleared only after the scroll has been started.
                    contactAdapter.listener2 = null;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 1:
                BaseMediaAdapter baseMediaAdapter = requestActivity.adapter;
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.clearSelection();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 2:
                BaseMediaAdapter baseMediaAdapter2 = requestActivity.adapter;
                if (baseMediaAdapter2 != null) {
                    baseMediaAdapter2.clearSelection();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 3: {
                int flag = RequestActivity.DEFAULT_FLAG;
                RequestActivity requestActivity2 = activity;
                // Unlike RequestMenuHandler, this passes the view model's full item list and a
                // fixed true instead of computing the flag from the adapter. It also passes 16
                // where RequestMenuHandler passes 24.
                BaseContactActivity.handleCheckedAction(
                        requestActivity2,
                        requestActivity2.getViewModel(),
                        requestActivity2.getViewModel().getItems(),
                        R.id.itemAddToBlackList,
                        true,
                        new RequestActionTask(requestActivity2, 2),
                        16);
                return unit;
            }
            default: {
                int flag = RequestActivity.DEFAULT_FLAG;
                // Every branch outside 0 to 3 reloads everything, so a wrong number falls through
                // to a full reload.
                ContactViewModel.reloadAll(requestActivity.getViewModel());
                return unit;
            }
        }
    }
}
