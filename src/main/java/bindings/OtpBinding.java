package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.chaos.view.PinView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.Keyboard;

/**
 * View binding of the code entry screen (layout activity_otp). The message line is both the
 * error text and timerText (shown on a wrong code); the resend line shows the resend countdown.
 */
public final class OtpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final MaterialTextView titleText;
    public final Keyboard keyboard;
    public final MaterialTextView errorText;
    public final PinView pinView;
    public final CircularProgressIndicator progress;
    public final MaterialTextView resendText;
    public final MaterialTextView timerText;

    public OtpBinding(ConstraintLayout root, AppCompatImageView closeButton, MaterialTextView titleText, Keyboard keyboard,
            MaterialTextView messageText, PinView pinView, CircularProgressIndicator progress, MaterialTextView resendText) {
        this.root = root;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.keyboard = keyboard;
        this.errorText = messageText;
        this.pinView = pinView;
        this.progress = progress;
        this.resendText = resendText;
        this.timerText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
