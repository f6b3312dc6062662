/*
 * Holds the already inflated views of the font settings sheet as final fields, so the fragment
 * reads and wires them without lookups; the constructor only stores what it is given, and getRoot
 * returns the container as a plain View.
 */
package profile;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout bottom_sheet_message_font (FontSettingsFragment): the six font choices, the
 * preview text and the close / default buttons.
 */
public final class ProfileGroupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final MaterialTextView fontPreview;
    public final RadioGroup optionGroup;
    /**
     * radioDefault and radioFont1 to radioFont5 are the six font choices the sheet offers.
     */
    public final MaterialRadioButton radioDefault;
    public final MaterialRadioButton radioFont1;
    public final MaterialRadioButton radioFont2;
    public final MaterialRadioButton radioFont3;
    public final MaterialRadioButton radioFont4;
    public final MaterialRadioButton radioFont5;
    /**
     * A text view rather than a button widget, used as the sheet's default button beside the
     * image-view close button.
     */
    public final MaterialTextView resetButton;

    public ProfileGroupBinding(ConstraintLayout root, AppCompatImageView closeButton, MaterialTextView fontPreview,
            RadioGroup optionGroup, MaterialRadioButton radioDefault, MaterialRadioButton radioFont1,
            MaterialRadioButton radioFont2, MaterialRadioButton radioFont3, MaterialRadioButton radioFont4,
            MaterialRadioButton radioFont5, MaterialTextView resetButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.fontPreview = fontPreview;
        this.optionGroup = optionGroup;
        this.radioDefault = radioDefault;
        this.radioFont1 = radioFont1;
        this.radioFont2 = radioFont2;
        this.radioFont3 = radioFont3;
        this.radioFont4 = radioFont4;
        this.radioFont5 = radioFont5;
        this.resetButton = resetButton;
    }

    /**
     * Declared as View while the field is a ConstraintLayout, so callers needing layout methods
     * read root directly.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
