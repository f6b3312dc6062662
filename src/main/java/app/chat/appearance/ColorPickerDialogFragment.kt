/*
 * Shows a dialog where three ColorSeekBars set a start color, an end color and a text color, which
 * are previewed on a text view whose background is a two-color gradient. onCreateView inflates the
 * layout, checks the required child views in turn and stores them in a ColorPickerBinding,
 * throwing if one is absent. onViewCreated relies on that binding: it sizes the window, loads the
 * colors from PrefsHolder, replaces the -100 marker with theme colors, sets the preview font and
 * wires the listeners. Every listener is built with the fragment itself plus an integer mode.
 */
package app.chat.appearance

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.chat.util.ColorPickerBinding
import app.util2.FontSizes
import app.util2.PrefsHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.rtugeek.android.colorseekbar.ColorSeekBar

class ColorPickerDialogFragment : DialogFragment() {
    lateinit var binding: ColorPickerBinding
    /**
     * Each color holds what PrefsHolder returned until onViewCreated swaps a -100 for a theme
     * color, so after that method all three are real color ints.
     */
    @JvmField var startColor: Int = 0
    @JvmField var endColor: Int = 0
    @JvmField var textColor: Int = 0

    /**
     * Holds the mutated preview background. It stays null until onViewCreated assigns it.
     */
    @JvmField var previewGradient: GradientDrawable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558480, container, false)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362057)
        // id of the required view checked next, reported when it is missing
        var missingId = 2131362075
        // Each step sets missingId before its lookup. When a lookup returns null, the nested ifs
        // fall through, and the throw at the end names exactly that view. For example, if the
        // check box exists but the next text view does not, missingId already names that text
        // view.
        val darkModeCheckBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362075)
        if (darkModeCheckBox != null) {
            missingId = 2131362146
            // This view, and the others tested only with != null further down, are checked for
            // presence but not kept in the binding.
            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362146) != null) {
                missingId = 2131362147
                val startColorBar = ViewBindings.findChildViewById<ColorSeekBar>(view, 2131362147)
                if (startColorBar != null) {
                    missingId = 2131362531
                    val saveText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362531)
                    if (saveText != null) {
                        missingId = 2131362590
                        val resetText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362590)
                        if (resetText != null) {
                            ViewBindings.findChildViewById<ScrollView>(view, 2131362618)
                            missingId = 2131362688
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362688) != null) {
                                missingId = 2131362689
                                val endColorBar = ViewBindings.findChildViewById<ColorSeekBar>(view, 2131362689)
                                if (endColorBar != null) {
                                    missingId = 2131362728
                                    val previewText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362728)
                                    if (previewText != null) {
                                        missingId = 2131362738
                                        if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362738) != null) {
                                            missingId = 2131362739
                                            val textColorBar = ViewBindings.findChildViewById<ColorSeekBar>(view, 2131362739)
                                            if (textColorBar != null) {
                                                missingId = 2131362765
                                                if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362765) != null) {
                                                    // The cast holds only while the layout's root
                                                    // element is a ConstraintLayout. Any other root
                                                    // throws ClassCastException here.
                                                    val root = view as ConstraintLayout
                                                    val colorPickerBinding = ColorPickerBinding()
                                                    colorPickerBinding.darkModeCheckBox = darkModeCheckBox
                                                    colorPickerBinding.startColorBar = startColorBar
                                                    colorPickerBinding.saveText = saveText
                                                    colorPickerBinding.resetText = resetText
                                                    colorPickerBinding.endColorBar = endColorBar
                                                    colorPickerBinding.previewText = previewText
                                                    colorPickerBinding.textColorBar = textColorBar
                                                    binding = colorPickerBinding
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // window is null when no dialog is shown, and then the background and sizing are both
        // skipped.
        dialog?.window?.apply {
            val background = ResourcesCompat.getDrawable(resources, 2131231547, null)
            if (background != null) {
                val tintContext = requireContext()
                val tintValue = TypedValue()
                // data from the resolved attribute becomes the tint. If the drawable is missing,
                // null is passed on and the window background is cleared.
                tintContext.theme.resolveAttribute(2130969071, tintValue, true)
                background.setTint(tintValue.data)
            }
            setBackgroundDrawable(background)
            // Width is 80% of the screen width, truncated: a 1080 px display gives 864 px.
            setLayout(
                (resources.displayMetrics.widthPixels * 0.8f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        val context = requireContext()
        this.textColor = PrefsHolder.textColor()
        endColor = PrefsHolder.endColor()
        startColor = PrefsHolder.startColor()
        // -100 means no color was chosen, so the theme's color is used
        when (val textColor1 = this.textColor) {

            -100 -> {

                // Only the field takes the theme color. The seek bar keeps its own initial color,
                // unlike the else branch, and the end and start colors below work the same way.
                val typedValue0 = TypedValue()
                context.theme.resolveAttribute(2130969008, typedValue0, true)
                this.textColor = typedValue0.data
            }

            else -> {
                binding.textColorBar.color = textColor1
            }
        }

        when (val endColor = this.endColor) {
            -100 ->
            {
                val typedValue1 = TypedValue()
                context.theme.resolveAttribute(2130969001, typedValue1, true)
                this.endColor = typedValue1.data
            }

            else -> {
                binding.endColorBar.color = endColor
            }
        }
        when(val startColor = this.startColor) {
            -100 -> {
                val typedValue1 = TypedValue()
                context.theme.resolveAttribute(2130969000, typedValue1, true)
                this.startColor = typedValue1.data
            }
            else ->          binding.startColorBar.color = startColor

        }

        // Uses the resolved colors, so the preview never receives the -100 marker.
        binding.previewText.setTextColor(this.textColor)
        previewGradient =
            binding.previewText.background.mutate() as GradientDrawable

        // Order matters: the gradient runs from startColor to endColor.
        previewGradient!!.colors = intArrayOf(this.startColor, this.endColor)

        // The stored index is narrowed to Byte before lookup. The pair supplies a font resource
        // and a scale multiplied by 15 sp, so a scale of 1.2 gives 18 sp.
        val fontSize = FontSizes.lookup(PrefsHolder.fontIndex(requireContext()).toByte())
        val typeface = ResourcesCompat.getFont(context, fontSize.first)

        binding.previewText.typeface = typeface
        binding.previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.second * 15f)

        // Color listeners number the bars 0 for text, 1 for end and 2 for start. The click
        // listeners below use 1, 2 and 3 for the same bars, so the two schemes do not line up.
        binding.textColorBar.setOnColorChangeListener(MessageColorChangeListener(this, 0))
        binding.endColorBar.setOnColorChangeListener(MessageColorChangeListener(this, 1))
        binding.startColorBar.setOnColorChangeListener(MessageColorChangeListener(this, 2))

        binding.textColorBar.setOnClickListener(ThemeOptionClickListener(this, 1))
        binding.endColorBar.setOnClickListener(ThemeOptionClickListener(this, 2))
        binding.startColorBar.setOnClickListener(ThemeOptionClickListener(this, 3))

        binding.resetText.setOnClickListener(ThemeOptionClickListener(this, 4))

        // Masking keeps only the night-mode bits of uiMode. When the mode is undefined, the check
        // box is hidden and gets no listener.
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        when (uiMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // The same format string gets a different string argument in each mode, and the
                // click listener gets mode 5 at night and mode 6 by day.
                binding.darkModeCheckBox.text =
                    resources.getString(2131952170, getString(2131951929))
                binding.darkModeCheckBox.setOnClickListener(ThemeOptionClickListener(this, 5))
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                binding.darkModeCheckBox.text =
                    resources.getString(2131952170, getString(2131951775))
                binding.darkModeCheckBox.setOnClickListener(ThemeOptionClickListener(this, 6))
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                binding.darkModeCheckBox.visibility = View.GONE
            }
        }

        binding.saveText.setOnClickListener(ThemeOptionClickListener(this, 0))
    }
}
