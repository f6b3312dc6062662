/*
 * Handles two kinds of click on the passcode pad dialog, selected by the action code. Action 0
 * deletes the last entered digit, and any other action cancels the dialog. For action 0 it shares
 * two pieces of state with the host: the enteredPin buffer and the row of dot views in the host's
 * binding. It shortens each of them by one in the same step.
 */
package app.chat.appearance;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.passcode.PasscodePadBinding;

public final class PasscodeButtonClickListener implements View.OnClickListener {

    /**
     * 0 means backspace. Any other value means cancel.
     */
    public final int action;

    public final PasscodeDialogFragment2 host;

    public PasscodeButtonClickListener(PasscodeDialogFragment2 passcodeDialogFragment2, int action) {
        this.action = action;
        this.host = passcodeDialogFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PasscodeDialogFragment2 passcodeDialogFragment2 = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passcodeDialogFragment2, "this$0");
                StringBuilder sb = passcodeDialogFragment2.enteredPin;
                // Backspace on an empty entry is ignored, so no dot is animated or removed.
                if (sb.length() > 0) {
                    sb.setLength(sb.length() - 1);
                    PasscodePadBinding binding = passcodeDialogFragment2.binding;
                    // binding is a late-initialised property. Reading it before the host has
                    // created its view throws UninitializedPropertyAccessException instead of
                    // returning null, and every later read repeats this check.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The dot to remove is the last child of the dots container, not a position
                    // worked out from the PIN length. With three dots the index is 2.
                    int lastIndex = binding.dots.getChildCount() - 1;
                    PasscodePadBinding binding2 = passcodeDialogFragment2.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The animation is loaded with the host's context. It starts on the same child
                    // that is removed next.
                    binding2.dots.getChildAt(lastIndex).startAnimation(AnimationUtils.loadAnimation(passcodeDialogFragment2.getContext(), 2130772018));
                    PasscodePadBinding binding3 = passcodeDialogFragment2.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.dots.removeViewAt(lastIndex);
                }
                return;
            default:
                androidx.fragment.app.DialogFragment dialogFragment = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Dialog dialog = dialogFragment.getDialog();
                // getDialog returns null when the fragment has no dialog at the moment, and in
                // that case the click does nothing.
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
        }
    }
}
