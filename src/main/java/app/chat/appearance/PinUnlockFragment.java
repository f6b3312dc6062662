package app.chat.appearance;

import app.util2.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.l0_2;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.Keyboard;

import app.ui.listeners.ViewClickRouter;
import app.ui.listener.FieldTextWatcher;
import app.chat.tasks2.PercentEscapeViewModel;

/**
 * Unlock counterpart of PinLockFragment, using the same keyboard-driven pin view. It keeps one
 * button and has no message text.
 */
public final class PinUnlockFragment extends androidx.fragment.app.w_2 {

    public l0_2 binding;

    public final M3.a_2 viewModel = androidx.fragment.app.B_2.d(this, a9.Reflection.a(PercentEscapeViewModel.class), new FragmentProducer(14, this), new FragmentProducer(15, this), new FragmentProducer(16, this));

    @Override
    public final View D(LayoutInflater inflater, ViewGroup viewGroup) {
        a9.Intrinsics.f(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558504, viewGroup, false);
        // missingId is advanced before each lookup, so the exception names the first absent view.
        int missingId = 2131362330;
        Keyboard keyboard = (Keyboard) ViewBindings.a(viewInflate, 2131362330);
        if (keyboard != null) {
            missingId = 2131362461;
            MaterialButton materialButton = (MaterialButton) ViewBindings.a(viewInflate, 2131362461);
            if (materialButton != null) {
                missingId = 2131362523;
                PinView pinView = (PinView) ViewBindings.a(viewInflate, 2131362523);
                if (pinView != null) {
                    missingId = 2131362527;
                    // These two views must exist but are not kept in the binding.
                    if (ViewBindings.a(viewInflate, 2131362527) != null) {
                        missingId = 2131362528;
                        if (ViewBindings.a(viewInflate, 2131362528) != null) {
                            missingId = 2131362765;
                            if (((MaterialTextView) ViewBindings.a(viewInflate, 2131362765)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                // Positional binding. N casts its fields back to Keyboard,
                                // MaterialButton and PinView, so the argument order here must
                                // match those casts.
                                this.binding = new l0_2(constraintLayout, keyboard, materialButton, pinView, 8);
                                a9.Intrinsics.e(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void N(View view, Bundle bundle) {
        a9.Intrinsics.f(view, "view");
        // The keyboard is linked to the pin view before focus is requested.
        l0_2 pinUnlockBinding = this.binding;
        if (pinUnlockBinding == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        PinView pinView = (PinView) pinUnlockBinding.w;
        ((Keyboard) pinUnlockBinding.b).setEditText(pinView);
        // The button starts disabled, and nothing in this method enables it.
        l0_2 pinUnlockBinding2 = this.binding;
        if (pinUnlockBinding2 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ((MaterialButton) pinUnlockBinding2.c).setEnabled(false);
        l0_2 pinUnlockBinding3 = this.binding;
        if (pinUnlockBinding3 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ViewClickRouter viewClickRouter = new ViewClickRouter(19, this);
        ((MaterialButton) pinUnlockBinding3.c).setOnClickListener(viewClickRouter);
        // Suppressing the system keyboard must precede requestFocus. Otherwise focusing the pin
        // view can open it.
        l0_2 pinUnlockBinding4 = this.binding;
        if (pinUnlockBinding4 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding4.w).setShowSoftInputOnFocus(false);
        l0_2 pinUnlockBinding5 = this.binding;
        if (pinUnlockBinding5 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding5.w).requestFocus();
        l0_2 pinUnlockBinding6 = this.binding;
        if (pinUnlockBinding6 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding6.w).setPasswordHidden(true);
        l0_2 pinUnlockBinding7 = this.binding;
        if (pinUnlockBinding7 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding7.w).setAnimationEnable(true);
        // The watcher is attached last. Index 6 separates this screen from the lock screen, which
        // passes 5.
        l0_2 pinUnlockBinding8 = this.binding;
        if (pinUnlockBinding8 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        TextView pinText = (PinView) pinUnlockBinding8.w;
        a9.Intrinsics.e(pinText, "pinView");
        pinText.addTextChangedListener(new FieldTextWatcher(6, this));
    }
}
