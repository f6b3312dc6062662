/*
 * Deferred error handler for the blocked-users screen. It shows an error dialog built from a
 * `Resource`'s message id, message text and format arguments. Variant 0 then also hands the
 * resource's data list to the activity's adapter, and any other variant only shows the dialog.
 * `BlockUsersResourceObserver` creates it with variant 0 in one of its error paths.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity;

import app.chat.ui2.BaseMediaAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockUsersResultAction extends Lambda implements Function0 {
    public final int variant;
    public final BlockUsersActivity activity;
    public final Resource resource;

    public BlockUsersResultAction(
            BlockUsersActivity blockUsersActivity, Resource resource, int i) {
        // Arity 0 matches `Function0`: the action captures everything it needs and takes no
        // arguments.
        super(0);
        this.variant = i;
        this.activity = blockUsersActivity;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Resource resource = this.resource;
        BlockUsersActivity blockUsersActivity = this.activity;
        switch (i) {
            case 0:
                int msgRes = resource.getMsgRes();
                String msg = resource.getMsg();
                Object[] args = resource.getArgs();
                // A null `args` array would throw here. Otherwise `Arrays.copyOf` gives
                // `showErrorDialog` a fresh array of the same length as its varargs.
                int length = args.length;
                BaseContactActivity.showErrorDialog(
                        blockUsersActivity, msgRes, msg, Arrays.copyOf(args, length));
                // Applying the data after the dialog lets the list still show whatever the failed
                // request returned; an unset adapter throws.
                BaseMediaAdapter baseMediaAdapter = blockUsersActivity.adapter;
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.checkItems(
                            (List) resource.getData());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            // Any variant other than 0 skips the adapter update.
            default:
                int msgRes2 = resource.getMsgRes();
                String msg2 = resource.getMsg();
                Object[] args2 = resource.getArgs();
                int length2 = args2.length;
                BaseContactActivity.showErrorDialog(
                        blockUsersActivity, msgRes2, msg2, Arrays.copyOf(args2, length2));
                break;
        }
        return Unit.INSTANCE;
    }
}
