package app.chat.util;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Views of the message colour picker (layout dialog_color_picker), filled one by one by
 * ColorPickerDialogFragment.
 */
public final class ColorPickerBinding {
    public MaterialCheckBox darkModeCheckBox;
    public ColorSeekBar startColorBar;
    public MaterialTextView saveText;
    public MaterialTextView resetText;
    public ColorSeekBar endColorBar;
    public MaterialTextView previewText;
    public ColorSeekBar textColorBar;
}
