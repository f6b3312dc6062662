package app.holders;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.Keyboard;

/**
 * Views of the PIN lock screen (layout fragment_pin_lock), filled one by one by PinLockFragment.
 */
public final class FragmentRegistry {
    public Keyboard keyboard;
    public MaterialTextView messageText;
    public PinView pinView;
    public MaterialButton nextButton;
}
