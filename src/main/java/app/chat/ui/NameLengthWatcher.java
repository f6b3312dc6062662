/*
 * Updates the change-name screen's length feedback as the user types, with mode choosing which
 * field it serves. Mode 0 drives a counter against 128 on counterText and counterView. Any other
 * mode drives a counter against 25 on hintText and also swaps the helper text and clear icon. Only
 * onTextChanged does work; the other TextWatcher callbacks and the private helpers do nothing.
 * Text is never cut or rejected here, because reaching the limit only switches the counter to the
 * theme's invalid colour.
 */
package app.chat.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.chat.databinding.ChangeNameBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NameLengthWatcher implements TextWatcher {

    // 0 limits the text to 128 characters, any other value to 25.
    public final int mode;
    /**
     * Every update writes through this activity's binding, which must be set before the first text
     * change or UninitializedPropertyAccessException is thrown.
     */
    public final ChangeNameActivity activity;

    public NameLengthWatcher(ChangeNameActivity changeNameActivity, int i10) {
        this.mode = i10;
        this.activity = changeNameActivity;
    }

    private final void afterTextCleared(Editable editable) { }

    private final void afterTextUpdated(Editable editable) { }

    private final void beforeTextUpdated(int i, int i10, int i11, CharSequence charSequence) { }

    private final void onTextUpdated(int i, int i10, int i11, CharSequence charSequence) { }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        ChangeNameActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                ChangeNameBinding changeNameBinding = activity.binding;
                if (changeNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The counter arguments are the current length (null when the sequence is null)
                // and the limit of 128. For example, 40 typed characters give 40 and 128 to
                // counter_template.
                Object[] objArr = {charSequence != null ? Integer.valueOf(charSequence.length()) : null, 128};
                TextView textView = changeNameBinding.counterText;
                textView.setText(activity.getString(R.string.counter_template, objArr));
                // Empty text overwrites the counter just set with an empty string and hides its
                // container with INVISIBLE (4), which keeps its layout space.
                if (charSequence != null && charSequence.length() == 0) {
                    ChangeNameBinding changeNameBinding2 = activity.binding;
                    if (changeNameBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding2.counterText.setText("");
                    ChangeNameBinding changeNameBinding3 = activity.binding;
                    if (changeNameBinding3 != null) {
                        changeNameBinding3.counterView.setVisibility(4);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // A null sequence skips the empty check and fails here with NullPointerException.
                Intrinsics.checkNotNull(charSequence);
                // At 128 or more characters the counter turns to the theme's invalidColor; 127
                // characters still get the normal colour.
                if (charSequence.length() >= 128) {
                    ChangeNameBinding changeNameBinding4 = activity.binding;
                    if (changeNameBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context = activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Resolves the colour attribute in the activity's theme, following references,
                    // and uses the resolved data as the text colour.
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.invalidColor, typedValue, true);
                    changeNameBinding4.counterText.setTextColor(typedValue.data);
                    ChangeNameBinding changeNameBinding5 = activity.binding;
                    if (changeNameBinding5 != null) {
                        changeNameBinding5.counterView.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Lengths 1 to 127 restore editTextEnableColor and show the counter again, which
                // undoes the hidden state set for empty text.
                ChangeNameBinding changeNameBinding6 = activity.binding;
                if (changeNameBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context2 = activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                TypedValue typedValue2 = new TypedValue();
                context2.getTheme().resolveAttribute(R.attr.editTextEnableColor, typedValue2, true);
                changeNameBinding6.counterText.setTextColor(typedValue2.data);
                ChangeNameBinding changeNameBinding7 = activity.binding;
                if (changeNameBinding7 != null) {
                    changeNameBinding7.counterView.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Any other mode works on hintText against 25 and also manages the helper text and the
            // clear icon.
            default: {
                ChangeNameBinding changeNameBinding8 = activity.binding;
                if (changeNameBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, 10 characters give the arguments 10 and 25.
                Object[] objArr2 = {charSequence != null ? Integer.valueOf(charSequence.length()) : null, 25};
                MaterialTextView materialTextView = (MaterialTextView) changeNameBinding8.hintText;
                materialTextView.setText(activity.getString(R.string.counter_template, objArr2));
                // Empty text clears the counter, shows the username help text, and hides the clear
                // icon with INVISIBLE.
                if (charSequence != null && charSequence.length() == 0) {
                    ChangeNameBinding changeNameBinding9 = activity.binding;
                    if (changeNameBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) changeNameBinding9.hintText).setText("");
                    ChangeNameBinding changeNameBinding10 = activity.binding;
                    if (changeNameBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding10.helperText.setText(R.string.username_help_text);
                    ChangeNameBinding changeNameBinding11 = activity.binding;
                    if (changeNameBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding11.helperText.setVisibility(0);
                    ChangeNameBinding changeNameBinding12 = activity.binding;
                    if (changeNameBinding12 != null) {
                        ((AppCompatImageView) changeNameBinding12.clearIcon).setVisibility(4);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // As in mode 0, a null sequence fails here with NullPointerException.
                Intrinsics.checkNotNull(charSequence);
                // At 25 or more characters the counter gets the invalid colour, the helper text is
                // hidden and the clear icon is shown. 24 characters fall through to the normal
                // colour with the same helper and icon state.
                if (charSequence.length() >= 25) {
                    ChangeNameBinding changeNameBinding13 = activity.binding;
                    if (changeNameBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context3 = activity;
                    Intrinsics.checkNotNullParameter(context3, "context");
                    TypedValue typedValue3 = new TypedValue();
                    context3.getTheme().resolveAttribute(R.attr.invalidColor, typedValue3, true);
                    ((MaterialTextView) changeNameBinding13.hintText).setTextColor(typedValue3.data);
                    ChangeNameBinding changeNameBinding14 = activity.binding;
                    if (changeNameBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    changeNameBinding14.helperText.setVisibility(4);
                    ChangeNameBinding changeNameBinding15 = activity.binding;
                    if (changeNameBinding15 != null) {
                        ((AppCompatImageView) changeNameBinding15.clearIcon).setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Lengths 1 to 24 get the normal colour, with the helper text hidden and the clear
                // icon visible.
                ChangeNameBinding changeNameBinding16 = activity.binding;
                if (changeNameBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context4 = activity;
                Intrinsics.checkNotNullParameter(context4, "context");
                TypedValue typedValue4 = new TypedValue();
                context4.getTheme().resolveAttribute(R.attr.editTextEnableColor, typedValue4, true);
                ((MaterialTextView) changeNameBinding16.hintText).setTextColor(typedValue4.data);
                ChangeNameBinding changeNameBinding17 = activity.binding;
                if (changeNameBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                changeNameBinding17.helperText.setVisibility(4);
                ChangeNameBinding changeNameBinding18 = activity.binding;
                if (changeNameBinding18 != null) {
                    ((AppCompatImageView) changeNameBinding18.clearIcon).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
