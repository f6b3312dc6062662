/*
 * Handles each `Resource` emitted for the blocked-users screen. It branches on the raw ordinal of
 * `Resource.Status`, so the order of the enum's constants decides which branch runs. Ordinal 0
 * stops the pull-to-refresh spinner and gives the data list to the adapter. Ordinal 1 stops the
 * spinner and passes the message id, together with a `BlockUsersResultAction` of variant 0, to
 * `navigateAfterError`. Ordinal 2 only updates the adapter, and any other ordinal is ignored. The
 * activity's `binding` and `adapter` must both be set before the first emission, or an
 * uninitialized-property exception is thrown.
 */
package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity;

import app.chat.ui2.BaseMediaAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import recycler.BlockUsersBinding;

public final class BlockUsersResourceObserver extends Lambda implements Function1 {
    public final BlockUsersActivity activity;

    public BlockUsersResourceObserver(BlockUsersActivity blockUsersActivity) {
        // Arity 1 matches `Function1`: `invoke` takes the emitted resource.
        super(1);
        this.activity = blockUsersActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        Resource.Status status = resource.getStatus();
        // Switching on `ordinal()` rather than on named constants means that reordering
        // `Resource.Status` silently changes the mapping.
        int i = status.ordinal();
        BlockUsersActivity blockUsersActivity = this.activity;
        switch (i) {
            case 1:
                BlockUsersBinding blockUsersBinding = blockUsersActivity.binding;
                if (blockUsersBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) blockUsersBinding.swipeRefresh).setRefreshing(false);
                // The deferred action shows the error dialog and then still applies
                // `resource.getData()` to the adapter when it is invoked.
                blockUsersActivity.navigateAfterError(
                        resource.getMsgRes(),
                        new BlockUsersResultAction(blockUsersActivity, resource, 0));
                break;
            case 2:
                // This branch leaves the refresh spinner untouched and only replaces the adapter's
                // items.
                BaseMediaAdapter baseMediaAdapter = blockUsersActivity.adapter;
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.checkItems(
                            (List) resource.getData());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 0:
                BlockUsersBinding blockUsersBinding2 = blockUsersActivity.binding;
                if (blockUsersBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) blockUsersBinding2.swipeRefresh).setRefreshing(false);
                BaseMediaAdapter baseMediaAdapter2 = blockUsersActivity.adapter;
                if (baseMediaAdapter2 != null) {
                    baseMediaAdapter2.checkItems(
                            (List) resource.getData());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            default:
                break;
        }
        // A `Unit` is returned because `Function1` must return a value.
        return Unit.INSTANCE;
    }
}
