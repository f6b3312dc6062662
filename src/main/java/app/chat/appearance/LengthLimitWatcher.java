/*
 * Keeps the counter, the clear button and, for the name, the error text of EditProfileDialog in
 * step with what the user types. One class serves both fields: mode 0 drives the bio views with a
 * limit of 128, and every other mode drives the name views with a limit of 25. All the work
 * happens in onTextChanged, which reads the dialog's binding on each call, so the watcher must
 * only fire while the dialog's view exists. beforeTextChanged and afterTextChanged do nothing.
 */
package app.chat.appearance;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import com.google.android.material.textview.MaterialTextView;

import app.chat.databinding.ChangeNameBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LengthLimitWatcher implements TextWatcher {

    /** 0: bio field, 1: name field. */
    public final int mode;

    /**
     * The dialog whose binding, resources and theme are read on every text change.
     */
    public final EditProfileDialog dialog;

    public LengthLimitWatcher(EditProfileDialog editProfileDialog, int mode) {
        this.mode = mode;
        this.dialog = editProfileDialog;
    }

    private final void afterBioTextChanged(Editable s) {}

    private final void afterNameTextChanged(Editable s) {}

    private final void beforeBioTextChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeNameTextChanged(int start, int count, int after, CharSequence s) {}

    /**
     * Does nothing in either mode, because the counters are updated from onTextChanged instead.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    /**
     * Runs after each edit with the full current text in s. For both fields, it first writes the
     * counter text. Then it either clears the counter and hides the clear button for empty text,
     * or colours the counter by the length against the limit and shows the clear button.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditProfileDialog editProfileDialog = this.dialog;
        switch (this.mode) {
            case 0: {
                ChangeNameBinding changeNameBinding = editProfileDialog.binding;
                if (changeNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Format arguments for the counter string resource: the current length, then the
                // limit, which is 128 for the bio.
                Object[] objArr = new Object[2];
                // A null s gives a null length argument here, but the non-null check further down
                // then throws, so null text ends in an exception.
                objArr[0] = s != null ? Integer.valueOf(s.length()) : null;
                objArr[1] = 128;
                String string = editProfileDialog.getResources().getString(2131951774, objArr);
                changeNameBinding.bioCounter.setText(string);
                // Empty text shows no counter: the text just formatted is replaced with an empty
                // string, and the clear button becomes INVISIBLE, which keeps its space in the
                // layout.
                if (s != null && s.length() == 0) {
                    ChangeNameBinding changeNameBinding2 = editProfileDialog.binding;
                    if (changeNameBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding2.bioCounter.setText("");
                    ChangeNameBinding changeNameBinding3 = editProfileDialog.binding;
                    if (changeNameBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding3.bioClear.setVisibility(4);
                    return;
                }
                Intrinsics.checkNotNull(s);
                ChangeNameBinding changeNameBinding4;
                // Below the limit the counter uses one theme colour, and at or above it another.
                // Because the 128-character filter stops the length from passing 128, the second
                // colour appears exactly at 128 characters, while 127 still gets the first.
                if (s.length() < 128) {
                    ChangeNameBinding changeNameBinding5 = editProfileDialog.binding;
                    if (changeNameBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context = editProfileDialog.requireContext();
                    TypedValue typedValue = new TypedValue();
                    // The true flag makes resolveAttribute follow references, and typedValue.data
                    // is then used as a colour int, so the attribute must resolve to a colour.
                    context.getTheme().resolveAttribute(2130969033, typedValue, true);
                    changeNameBinding5.bioCounter.setTextColor(typedValue.data);
                    changeNameBinding4 = editProfileDialog.binding;
                    if (changeNameBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ChangeNameBinding changeNameBinding6 = editProfileDialog.binding;
                    if (changeNameBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context2 = editProfileDialog.requireContext();
                    TypedValue typedValue2 = new TypedValue();
                    context2.getTheme().resolveAttribute(2130969013, typedValue2, true);
                    changeNameBinding6.bioCounter.setTextColor(typedValue2.data);
                    changeNameBinding4 = editProfileDialog.binding;
                    if (changeNameBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Any non-empty text, whichever colour the counter took, makes the clear button
                // VISIBLE.
                changeNameBinding4.bioClear.setVisibility(0);
                return;
            }
            // Every mode other than 0 lands here, so the name field is the fallback.
            default: {
                ChangeNameBinding changeNameBinding = editProfileDialog.binding;
                if (changeNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same counter format as the bio, with 25 as the limit.
                Object[] objArr = new Object[2];
                objArr[0] = s != null ? Integer.valueOf(s.length()) : null;
                objArr[1] = 25;
                String string = editProfileDialog.getResources().getString(2131951774, objArr);
                ((MaterialTextView) changeNameBinding.nameCounter).setText(string);
                // Unlike an empty bio, an empty name also shows an error. The counter is cleared,
                // the error view gets its text and becomes visible, and the clear button is
                // hidden.
                if (s != null && s.length() == 0) {
                    ChangeNameBinding changeNameBinding2 = editProfileDialog.binding;
                    if (changeNameBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) changeNameBinding2.nameCounter).setText("");
                    ChangeNameBinding changeNameBinding3 = editProfileDialog.binding;
                    if (changeNameBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding3.nameError.setText(2131952122);
                    ChangeNameBinding changeNameBinding4 = editProfileDialog.binding;
                    if (changeNameBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding4.nameError.setVisibility(0);
                    ChangeNameBinding changeNameBinding5 = editProfileDialog.binding;
                    if (changeNameBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding5.nameClear.setVisibility(4);
                    return;
                }
                Intrinsics.checkNotNull(s);
                ChangeNameBinding changeNameBinding6;
                // For example, 24 characters take the first colour and 25 take the second. Both
                // branches hide the error, so typing again after emptying the field removes it.
                if (s.length() < 25) {
                    ChangeNameBinding changeNameBinding7 = editProfileDialog.binding;
                    if (changeNameBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context = editProfileDialog.requireContext();
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(2130969033, typedValue, true);
                    ((MaterialTextView) changeNameBinding7.nameCounter).setTextColor(typedValue.data);
                    ChangeNameBinding changeNameBinding8 = editProfileDialog.binding;
                    if (changeNameBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Hides any error left over from an earlier empty state.
                    changeNameBinding8.nameError.setVisibility(4);
                    changeNameBinding6 = editProfileDialog.binding;
                    if (changeNameBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ChangeNameBinding changeNameBinding9 = editProfileDialog.binding;
                    if (changeNameBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context2 = editProfileDialog.requireContext();
                    TypedValue typedValue2 = new TypedValue();
                    context2.getTheme().resolveAttribute(2130969013, typedValue2, true);
                    ((MaterialTextView) changeNameBinding9.nameCounter).setTextColor(typedValue2.data);
                    ChangeNameBinding changeNameBinding10 = editProfileDialog.binding;
                    if (changeNameBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding10.nameError.setVisibility(4);
                    changeNameBinding6 = editProfileDialog.binding;
                    if (changeNameBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // A non-empty name always shows the clear button, whichever colour the counter
                // took.
                changeNameBinding6.nameClear.setVisibility(0);
                return;
            }
        }
    }
}
