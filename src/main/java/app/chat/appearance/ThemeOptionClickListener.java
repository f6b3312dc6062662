/*
 * ThemeOptionClickListener handles the buttons of ColorPickerDialogFragment, with actionId
 * choosing the action. The actions are closing the dialog, saving the current message colors,
 * resetting them to theme values, or writing a dark-mode preference. Colors live in the fragment's
 * textColor, startColor and endColor fields, which the seek-bar listener fills in. Saving and
 * resetting write to PrefsHolder.prefs. The dark-mode actions write the default shared preferences
 * of the context and then recreate the activity.
 */
package app.chat.appearance;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import app.chat.util.ColorPickerBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.util2.PrefsHolder;

public final class ThemeOptionClickListener implements View.OnClickListener {
    /**
     * 0 dismisses, 1 to 3 save the colors, 4 resets them, 5 stores dark mode "2", and any other
     * value stores dark mode "1".
     */
    public final int actionId;
    public final ColorPickerDialogFragment owner;

    public ThemeOptionClickListener(ColorPickerDialogFragment colorPickerDialogFragment, int actionId) {
        this.actionId = actionId;
        this.owner = colorPickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialogFragment = this.owner;
        ColorPickerDialogFragment colorPickerDialogFragment = (ColorPickerDialogFragment) dialogFragment;
        switch (this.actionId) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            }
            // Cases 1, 2 and 3 run identical steps, so each of those ids saves the same three
            // values. The dialog stays open after saving.
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                int textColor = colorPickerDialogFragment.textColor;
                int endColor = colorPickerDialogFragment.endColor;
                int startColor = colorPickerDialogFragment.startColor;
                // PrefsHolder.prefs must have been initialized before any save; otherwise the
                // check below throws and nothing is written.
                SharedPreferences sharedPreferences = PrefsHolder.prefs;
                if (sharedPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("messageTextColor", textColor);
                editor.putInt("messageBubbleStartColor", endColor);
                editor.putInt("messageBubbleEndColor", startColor);
                // apply queues the write asynchronously and reports no failure to the caller.
                editor.apply();
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                int textColor = colorPickerDialogFragment.textColor;
                int endColor = colorPickerDialogFragment.endColor;
                int startColor = colorPickerDialogFragment.startColor;
                SharedPreferences sharedPreferences = PrefsHolder.prefs;
                if (sharedPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("messageTextColor", textColor);
                editor.putInt("messageBubbleStartColor", endColor);
                editor.putInt("messageBubbleEndColor", startColor);
                editor.apply();
                return;
            }
            // Same steps as cases 1 and 2.
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                int textColor = colorPickerDialogFragment.textColor;
                int endColor = colorPickerDialogFragment.endColor;
                int startColor = colorPickerDialogFragment.startColor;
                SharedPreferences sharedPreferences = PrefsHolder.prefs;
                if (sharedPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("messageTextColor", textColor);
                editor.putInt("messageBubbleStartColor", endColor);
                editor.putInt("messageBubbleEndColor", startColor);
                editor.apply();
                return;
            }
            case 4: {
                // Reset the preview to the theme colors and clear the saved custom colors
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                // Each default color is resolved from a theme attribute of the current context, so
                // the reset values depend on the active theme.
                Context context = colorPickerDialogFragment.requireContext();
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(2130969008, typedValue, true);
                // The fields are updated first, so a later save stores these theme values.
                colorPickerDialogFragment.textColor = typedValue.data;
                TypedValue typedValue2 = new TypedValue();
                context.getTheme().resolveAttribute(2130969001, typedValue2, true);
                colorPickerDialogFragment.endColor = typedValue2.data;
                TypedValue typedValue3 = new TypedValue();
                context.getTheme().resolveAttribute(2130969000, typedValue3, true);
                colorPickerDialogFragment.startColor = typedValue3.data;
                ColorPickerBinding binding = colorPickerDialogFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding.previewText).setTextColor(colorPickerDialogFragment.textColor);
                GradientDrawable gradientDrawable = colorPickerDialogFragment.previewGradient;
                if (gradientDrawable == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bubbleDrawable");
                    throw null;
                }
                // The gradient colors are ordered start then end, matching
                // MessageColorChangeListener.
                gradientDrawable.setColors(new int[]{colorPickerDialogFragment.startColor, colorPickerDialogFragment.endColor});
                ColorPickerBinding binding2 = colorPickerDialogFragment.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ColorSeekBar) binding2.textSeekBar).setProgress(0);
                ColorPickerBinding binding3 = colorPickerDialogFragment.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ColorSeekBar) binding3.startSeekBar).setProgress(0);
                ColorPickerBinding binding4 = colorPickerDialogFragment.binding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ColorSeekBar) binding4.endSeekBar).setProgress(0);
                SharedPreferences sharedPreferences = PrefsHolder.prefs;
                if (sharedPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // All three keys are overwritten with the same value, -100, rather than removed,
                // so readers still find each key present.
                editor.putInt("messageTextColor", -100);
                editor.putInt("messageBubbleStartColor", -100);
                editor.putInt("messageBubbleEndColor", -100);
                editor.apply();
                return;
            }
            case 5: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                Context context = colorPickerDialogFragment.requireContext();
                // The dark-mode choice goes to the default shared preferences as a string.
                SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("pref_dark_mode", "2");
                editor.apply();
                // recreate rebuilds the activity, and right after the call the fragment's current
                // binding is used to uncheck the box.
                colorPickerDialogFragment.requireActivity().recreate();
                ColorPickerBinding binding = colorPickerDialogFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCheckBox) binding.darkModeCheckBox).setChecked(false);
                return;
            }
            // Same steps as case 5 but stores "1"; any actionId above 5 ends up here.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                Context context = colorPickerDialogFragment.requireContext();
                SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("pref_dark_mode", "1");
                editor.apply();
                colorPickerDialogFragment.requireActivity().recreate();
                ColorPickerBinding binding = colorPickerDialogFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCheckBox) binding.darkModeCheckBox).setChecked(false);
                return;
            }
        }
    }
}
