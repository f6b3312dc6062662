// Stand-in for material's internal BottomSheetDialog touch-outside handling, merged by R8 into ViewClickRouter (kind 0); only the members the merged branch names.
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;

public class SlideUpDialog extends Dialog {
    /** Whether the dialog may be cancelled at all. */
    public boolean cancelEnabled = true;
    /** Theme value of windowCloseOnTouchOutside, valid once closeOnOutsideTouchResolved is set. */
    public boolean closeOnOutsideTouch;
    public boolean closeOnOutsideTouchResolved;

    public SlideUpDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        cancelEnabled = cancelable;
    }
}
