/*
 * Reacts to each update of the main screen's group list resource. Depending on the status, it
 * stops the pull-to-refresh spinner, feeds the carried list to the groups adapter, or hands the
 * error message to the activity's error navigation.
 */
package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.binding.MainBinding;
import app.chat.ui2.BaseMediaAdapter;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function object of arity 1: invoke takes a Resource and returns Unit.
 */
public final class GroupsResourceAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public GroupsResourceAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // Branches on the raw enum ordinal, so reordering the Resource.Status constants changes
        // which branch runs. Ordinals other than 0 to 2 do nothing.
        int iOrdinal = resource.getStatus().ordinal();
        MainActivity activity = this.activity;
        switch (iOrdinal) {
            // Ordinal 0 stops the spinner, then passes the data list to the groups adapter.
            case 0:
                MainBinding mainBinding = activity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) mainBinding.swipeRefresh).setRefreshing(false);
                // binding and groupsAdapter must both be set before any update arrives, or
                // UninitializedPropertyAccessException is thrown.
                BaseMediaAdapter baseMediaAdapter = activity.groupsAdapter;
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.checkItems((List) resource.getData());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
                    throw null;
                }
            // Ordinal 1 also stops the spinner but shows no data. Instead, the resource's message
            // resource and a MainStatusAction of kind 2 wrapping this resource go to
            // navigateAfterError.
            case 1:
                MainBinding mainBinding2 = activity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) mainBinding2.swipeRefresh).setRefreshing(false);
                activity.navigateAfterError(resource.getMsgRes(), new MainStatusAction(activity, resource, 2));
                break;
            // Ordinal 2 gives the adapter whatever data the resource carries and leaves the
            // spinner as it is.
            case 2:
                BaseMediaAdapter baseMediaAdapter2 = activity.groupsAdapter;
                if (baseMediaAdapter2 != null) {
                    baseMediaAdapter2.checkItems((List) resource.getData());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
                    throw null;
                }
        }
        return Unit.INSTANCE;
    }
}
