package checks;

import android.content.Context;
import android.view.View;

/**
 * Reads one fact about a context for the message list: whether its layout runs right to left.
 */
public final class ContextCheck {
    private final Context context;

    public ContextCheck(Context context) {
        this.context = context;
    }

    public Boolean check() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
