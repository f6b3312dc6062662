/*
 * MessageColorChangeListener sends a color seek bar's changes into ColorPickerDialogFragment,
 * updating both a stored field and the live preview. kind decides whether the color becomes the
 * message text color or the start or end of the bubble gradient. The stored fields are the ones
 * ThemeOptionClickListener later saves or resets.
 */
package app.chat.appearance;

import android.graphics.drawable.GradientDrawable;

import app.chat.util.ColorPickerBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MessageColorChangeListener implements com.rtugeek.android.colorseekbar.ColorSeekBar.OnColorChangeListener {
    /**
     * 0 means text color, 1 means gradient end, and any other value means gradient start.
     */
    public final int kind;
    public final ColorPickerDialogFragment owner;

    public MessageColorChangeListener(ColorPickerDialogFragment colorPickerDialogFragment, int kind) {
        this.kind = kind;
        this.owner = colorPickerDialogFragment;
    }

    @Override // b8.b_2
    public final void onColorChangeListener(int color) {
        androidx.fragment.app.DialogFragment dialogFragment = this.owner;
        ColorPickerDialogFragment colorPickerDialogFragment = (ColorPickerDialogFragment) dialogFragment;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                colorPickerDialogFragment.textColor = color;
                ColorPickerBinding binding = colorPickerDialogFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding.previewText).setTextColor(color);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                // The new end is stored before the gradient is rebuilt, so a later start change
                // pairs with it.
                colorPickerDialogFragment.endColor = color;
                GradientDrawable gradientDrawable2 = colorPickerDialogFragment.previewGradient;
                // previewGradient must have been created by the fragment beforehand; otherwise
                // this branch throws.
                if (gradientDrawable2 != null) {
                    gradientDrawable2.setColors(new int[]{colorPickerDialogFragment.startColor, color});
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bubbleDrawable");
                    throw null;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                // Same steps as kind 1, but this sets the first gradient color and keeps endColor
                // as the second.
                colorPickerDialogFragment.startColor = color;
                GradientDrawable gradientDrawable = colorPickerDialogFragment.previewGradient;
                if (gradientDrawable == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bubbleDrawable");
                    throw null;
                }
                gradientDrawable.setColors(new int[]{color, colorPickerDialogFragment.endColor});
                return;
        }
    }
}
