/*
 * ThemeRadioClickListener handles two buttons of FontSettingsFragment: actionId 0 closes the
 * dialog, and any other value selects the default-font radio button.
 */
package app.chat.appearance;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import profile.ProfileGroupBinding;

public final class ThemeRadioClickListener implements View.OnClickListener {
    public final int actionId;
    public final FontSettingsFragment owner;

    public ThemeRadioClickListener(FontSettingsFragment fontSettingsFragment, int actionId) {
        this.actionId = actionId;
        this.owner = fontSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialogFragment = this.owner;
        FontSettingsFragment fontSettingsFragment = (FontSettingsFragment) dialogFragment;
        switch (this.actionId) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontSettingsFragment, "this$0");
                ProfileGroupBinding binding = fontSettingsFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int id = ((MaterialRadioButton) binding.radioDefault).getId();
                ((RadioGroup) binding.optionGroup).check(id);
                return;
        }
    }
}
