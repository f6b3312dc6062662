/*
 * Shows a PIN entry screen whose input comes from an on-screen Keyboard instead of the system
 * keyboard, with a Next button that starts disabled. onCreateView checks seven required views and
 * stores four of them in a FragmentRegistry. onViewCreated then links the Keyboard to the PinView,
 * stops the system keyboard from appearing on focus, focuses and masks the field, and attaches a
 * ViewClickRouter (code 18) and a FieldTextWatcher (code 5), both built with this fragment. The
 * view model's store, extras and factory come from ActivityOwnerSupplier producers with codes 11
 * to 13, and it is created the first time it is read.
 */
package app.chat.appearance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.Keyboard;

import androidx.viewbinding.ViewBindings;
import app.ui.listeners.ViewClickRouter;
import app.ui.listener.FieldTextWatcher;
import app.holders.FragmentRegistry;
import app.chat.tasks2.PercentEscapeViewModel;

public final class PinLockFragment extends androidx.fragment.app.Fragment {

    /**
     * Assigned only in onCreateView and read at every step of onViewCreated.
     */
    public FragmentRegistry binding;

    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PercentEscapeViewModel.class), new ActivityOwnerSupplier(11, this), new ActivityOwnerSupplier(12, this), new ActivityOwnerSupplier(13, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558503, viewGroup, false);
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that was missing. Three of the checked views must exist but are not kept.
        int missingId = 2131362330;
        Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(viewInflate, 2131362330);
        if (keyboard != null) {
            missingId = 2131362468;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362468);
            if (materialTextView != null) {
                missingId = 2131362523;
                PinView pinView = (PinView) ViewBindings.findChildViewById(viewInflate, 2131362523);
                if (pinView != null) {
                    missingId = 2131362527;
                    if (ViewBindings.findChildViewById(viewInflate, 2131362527) != null) {
                        missingId = 2131362528;
                        if (ViewBindings.findChildViewById(viewInflate, 2131362528) != null) {
                            missingId = 2131362608;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, 2131362608);
                            if (materialButton != null) {
                                missingId = 2131362765;
                                if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362765)) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                    // Only the keyboard, the message text, the pin view and the
                                    // Next button are kept.
                                    FragmentRegistry fragmentRegistry = new FragmentRegistry();
                                    fragmentRegistry.keyboard = keyboard;
                                    fragmentRegistry.messageText = materialTextView;
                                    fragmentRegistry.pinView = pinView;
                                    fragmentRegistry.nextButton = materialButton;
                                    this.binding = fragmentRegistry;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        FragmentRegistry fragmentRegistry = this.binding;
        // Each step below reads binding again and checks it. After onCreateView returns normally
        // the check always passes, because that method either sets binding or throws.
        if (fragmentRegistry == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PinView pinView = (PinView) fragmentRegistry.pinView;
        ((Keyboard) fragmentRegistry.keyboard).setEditText(pinView);
        FragmentRegistry fragmentRegistry2 = this.binding;
        if (fragmentRegistry2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) fragmentRegistry2.nextButton).setEnabled(false);
        FragmentRegistry fragmentRegistry3 = this.binding;
        if (fragmentRegistry3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same ViewClickRouter class serves PinUnlockFragment with code 19. Code 18 here goes
        // with this fragment.
        ViewClickRouter viewClickRouter = new ViewClickRouter(18, this);
        ((MaterialButton) fragmentRegistry3.nextButton).setOnClickListener(viewClickRouter);
        FragmentRegistry fragmentRegistry4 = this.binding;
        if (fragmentRegistry4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) fragmentRegistry4.pinView).setShowSoftInputOnFocus(false);
        FragmentRegistry fragmentRegistry5 = this.binding;
        if (fragmentRegistry5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) fragmentRegistry5.pinView).requestFocus();
        FragmentRegistry fragmentRegistry6 = this.binding;
        if (fragmentRegistry6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) fragmentRegistry6.pinView).setPasswordHidden(true);
        FragmentRegistry fragmentRegistry7 = this.binding;
        if (fragmentRegistry7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) fragmentRegistry7.pinView).setAnimationEnable(true);
        FragmentRegistry fragmentRegistry8 = this.binding;
        if (fragmentRegistry8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView pinText = (PinView) fragmentRegistry8.pinView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pinText, "pinView");
        // The watcher is added last, after focus, masking and animation are set, so none of those
        // setup steps reach it as a text change.
        pinText.addTextChangedListener(new FieldTextWatcher(5, this));
    }
}
