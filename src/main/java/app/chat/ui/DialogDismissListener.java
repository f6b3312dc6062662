package app.chat.ui;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;

/**
 * Dismiss listener of a chat dialog. Variant 0 holds the countdown job of the "message deleted"
 * dialog and cancels it, so the countdown stops updating a dialog that is gone.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Object target;

    public DialogDismissListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((Job) this.target).cancel(null);
    }
}
