package app.chat.util

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.rtugeek.android.colorseekbar.ColorSeekBar

/**
 * Views of the message colour picker (layout dialog_color_picker), filled one by one by
 * ColorPickerDialogFragment. The seek bars stand under two names: ColorPickerDialogFragment fills and
 * reads them as the *ColorBar properties, ThemeOptionClickListener reads the *SeekBar fields.
 */
class ColorPickerBinding {
    lateinit var darkModeCheckBox: MaterialCheckBox
    lateinit var saveText: MaterialTextView
    lateinit var resetText: MaterialTextView
    lateinit var previewText: MaterialTextView
    lateinit var textSeekBar: ColorSeekBar
    lateinit var startSeekBar: ColorSeekBar
    lateinit var endSeekBar: ColorSeekBar

    var textColorBar: ColorSeekBar
        get() = textSeekBar
        set(value) { textSeekBar = value }

    var startColorBar: ColorSeekBar
        get() = startSeekBar
        set(value) { startSeekBar = value }

    var endColorBar: ColorSeekBar
        get() = endSeekBar
        set(value) { endSeekBar = value }
}
