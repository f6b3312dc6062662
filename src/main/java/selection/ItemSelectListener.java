package selection;

import com.jalriren.chat.dating.messenger.view.ProfileActivity;
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry action of a profile's member/viewer list (the adapter's loading/error row): kind 9 refreshes
 * a contact's profile, kind 10 reloads a group profile showing the loading row again.
 */
public final class ItemSelectListener implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ItemSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 10) {
            ((ProfileGroupActivity) target).getViewModel().postState(-3);
        } else {
            ((ProfileActivity) target).getViewModel().refreshProfile();
        }
        return Unit.INSTANCE;
    }
}
