/*
 * Holds direct references to the views of the PIN lock dialog so the dialog code can reach each
 * one by field instead of looking it up. The constructor takes each view once and stores it,
 * filling four alias fields from the same arguments. getRoot hands the top layout to ViewBinding
 * users.
 */
package app.passcode;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the PIN lock dialog layout (dialog_passcode, PasscodeDialogFragment2). The dot row,
 * keypad group and lockout views are also read as dots, keypad, lockMessage and countdownText.
 */
public final class PasscodePadBinding implements ViewBinding {
    /**
     * The top-level layout of the dialog, which getRoot returns.
     */
    public final ConstraintLayout root;
    public final MaterialTextView fingerprintButton;
    public final MaterialTextView backspaceButton;
    public final Group keypadGroup;
    /**
     * The same Group object as keypadGroup, so showing or hiding either one changes the same
     * keypad.
     */
    public final Group keypad;
    public final MaterialTextView digit0;
    public final MaterialTextView digit1;
    public final MaterialTextView digit2;
    public final MaterialTextView digit3;
    public final MaterialTextView digit4;
    public final MaterialTextView digit5;
    public final MaterialTextView digit6;
    public final MaterialTextView digit7;
    public final MaterialTextView digit8;
    public final MaterialTextView digit9;
    public final LinearLayoutCompat pinDotsContainer;
    /**
     * The same LinearLayoutCompat as pinDotsContainer, so dots added through either name land in
     * one row.
     */
    public final LinearLayoutCompat dots;
    public final MaterialTextView statusText;
    public final MaterialTextView pinIndicator;
    public final AppCompatImageView fingerprintIcon;
    public final MaterialTextView lockoutIcon;
    /**
     * The lockoutIcon view itself, so text or visibility set through lockMessage also changes
     * lockoutIcon.
     */
    public final MaterialTextView lockMessage;
    public final MaterialTextView lockoutText;
    /**
     * The same view as lockoutText, so countdown text written here replaces the lockout text.
     */
    public final MaterialTextView countdownText;

    /**
     * Most parameters are MaterialTextView, so passing two of them in the wrong order still
     * compiles and silently binds the wrong views. The four alias fields have no parameters of
     * their own.
     */
    public PasscodePadBinding(ConstraintLayout root, MaterialTextView fingerprintButton, MaterialTextView backspaceButton,
            Group keypadGroup, MaterialTextView digit0, MaterialTextView digit1, MaterialTextView digit2,
            MaterialTextView digit3, MaterialTextView digit4, MaterialTextView digit5, MaterialTextView digit6,
            MaterialTextView digit7, MaterialTextView digit8, MaterialTextView digit9,
            LinearLayoutCompat pinDotsContainer, MaterialTextView statusText, MaterialTextView pinIndicator,
            AppCompatImageView fingerprintIcon, MaterialTextView lockoutIcon, MaterialTextView lockoutText) {
        this.root = root;
        this.fingerprintButton = fingerprintButton;
        this.backspaceButton = backspaceButton;
        this.keypadGroup = keypadGroup;
        this.keypad = keypadGroup;
        this.digit0 = digit0;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
        this.pinDotsContainer = pinDotsContainer;
        this.dots = pinDotsContainer;
        this.statusText = statusText;
        this.pinIndicator = pinIndicator;
        this.fingerprintIcon = fingerprintIcon;
        this.lockoutIcon = lockoutIcon;
        this.lockMessage = lockoutIcon;
        this.lockoutText = lockoutText;
        this.countdownText = lockoutText;
    }

    /**
     * Returns the layout passed in as root, which is the view the dialog displays.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
