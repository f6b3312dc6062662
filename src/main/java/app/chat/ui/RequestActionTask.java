package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui2.BaseMediaAdapter;
import app.chat.ui2.ContactAdapter;
import app.chat.tasks2.ContactViewModel;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.view.RequestActivity;

/**
 * Small actions on RequestActivity chosen by branch; any value above 3 reloads all contacts.
 */
public final class RequestActionTask extends a9.j_2 implements Z8.a_2 {
    public final int branch;
    public final RequestActivity activity;

    public RequestActionTask(RequestActivity requestActivity, int i) {
        super(0);
        this.branch = i;
        this.activity = requestActivity;
    }

    @Override
    public final Object c() {
        RequestActivity requestActivity = activity;
        M8.l_2 unit = M8.l_2.a;
        switch (branch) {
            case 0:
                t0_2 requestBinding = requestActivity.binding;
                if (requestBinding == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                ((RecyclerView) requestBinding.z).f0(0);
                ContactAdapter contactAdapter = requestActivity.adapter;
                if (contactAdapter != null) {
                    contactAdapter.listener2 = null;
                    return unit;
                }
                a9.i_2.l("adapter");
                throw null;
            // Branches 1 and 2 behave the same: both clear the adapter's selection.
            case 1:
                BaseMediaAdapter baseMediaAdapter = requestActivity.adapter;
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.clearSelection();
                    return unit;
                }
                a9.i_2.l("adapter");
                throw null;
            case 2:
                BaseMediaAdapter baseMediaAdapter2 = requestActivity.adapter;
                if (baseMediaAdapter2 != null) {
                    baseMediaAdapter2.clearSelection();
                    return unit;
                }
                a9.i_2.l("adapter");
                throw null;
            case 3: {
                int flag = RequestActivity.DEFAULT_FLAG;
                RequestActivity requestActivity2 = activity;
                // Runs the blacklist action on every view-model item with the flag set to true.
                // Its follow-up, branch 2, clears the selection.
                BaseContactActivity.handleCheckedAction(
                        requestActivity2,
                        requestActivity2.getViewModel(),
                        requestActivity2.getViewModel().items,
                        R.id.itemAddToBlackList,
                        true,
                        new RequestActionTask(requestActivity2, 2),
                        16);
                return unit;
            }
            default: {
                int flag = RequestActivity.DEFAULT_FLAG;
                ContactViewModel.reloadAll(requestActivity.getViewModel());
                return unit;
            }
        }
    }
}
