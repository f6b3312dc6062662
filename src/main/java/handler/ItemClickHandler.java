package handler;

import com.jalriren.chat.dating.messenger.view.BlockUsersActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry action of the blocked-users list (kind 7, the adapter's loading/error row): loads the list again. */
public final class ItemClickHandler implements Function0<Unit> {
    public final int kind;
    public final BlockUsersActivity activity;

    public ItemClickHandler(int kind, BlockUsersActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
