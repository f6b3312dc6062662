package e6;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.jalriren.chat.dating.messenger.view.component.Keyboard;

/**
 * Views of the phone login screen (layout activity_login). LoginActivity fills the fields after
 * looking each view up; the getters give the same views under the names other classes use.
 */
public final class ActivityLoginBinding {
    public AppCompatImageView logo;
    public CountryCodePicker picker;
    public Keyboard keyboard;
    public MaterialTextView phoneLabel;
    public MaterialAutoCompleteTextView phoneInput;
    public MaterialTextView termsText;
    public FloatingActionButton nextButton;

    public CountryCodePicker getCountryCodePicker() {
        return picker;
    }

    public MaterialAutoCompleteTextView getPhoneNumber() {
        return phoneInput;
    }

    public MaterialAutoCompleteTextView getInputField() {
        return phoneInput;
    }

    public MaterialAutoCompleteTextView getE() {
        return phoneInput;
    }

    public MaterialTextView getPhoneError() {
        return phoneLabel;
    }

    public MaterialTextView getErrorText() {
        return phoneLabel;
    }
}
