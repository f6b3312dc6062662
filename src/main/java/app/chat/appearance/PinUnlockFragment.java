/*
 * Shows a PIN entry screen whose input comes from an on-screen Keyboard, with a button that starts
 * disabled. onCreateView checks six required views and passes the root, keyboard, button and
 * PinView to the binding. onViewCreated then links the Keyboard to the PinView, stops the system
 * keyboard from appearing on focus, focuses and masks the field, and attaches a ViewClickRouter
 * (code 19) and a FieldTextWatcher (code 6), both built with this fragment. The view model's
 * store, extras and factory come from ActivityOwnerSupplier producers with codes 14 to 16, and it
 * is created the first time it is read.
 */
package app.chat.appearance;

import androidx.viewbinding.ViewBindings;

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

public final class PinUnlockFragment extends androidx.fragment.app.Fragment {

    /**
     * Assigned only in onCreateView. onViewCreated casts the keyboard from b, the button from c
     * and the PinView from w.
     */
    public l0_2 binding;

    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PercentEscapeViewModel.class), new ActivityOwnerSupplier(14, this), new ActivityOwnerSupplier(15, this), new ActivityOwnerSupplier(16, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558504, viewGroup, false);
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that was missing. Three of the checked views must exist but are not passed to the
        // binding.
        int missingId = 2131362330;
        Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(viewInflate, 2131362330);
        if (keyboard != null) {
            missingId = 2131362461;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, 2131362461);
            if (materialButton != null) {
                missingId = 2131362523;
                PinView pinView = (PinView) ViewBindings.findChildViewById(viewInflate, 2131362523);
                if (pinView != null) {
                    missingId = 2131362527;
                    if (ViewBindings.findChildViewById(viewInflate, 2131362527) != null) {
                        missingId = 2131362528;
                        if (ViewBindings.findChildViewById(viewInflate, 2131362528) != null) {
                            missingId = 2131362765;
                            if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362765)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                // Only the root, keyboard, button and pin view are passed,
                                // together with the constant 8.
                                this.binding = new l0_2(constraintLayout, keyboard, materialButton, pinView, 8);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        l0_2 pinUnlockBinding = this.binding;
        // Each step below reads binding again and checks it. After onCreateView returns normally
        // the check always passes.
        if (pinUnlockBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PinView pinView = (PinView) pinUnlockBinding.w;
        ((Keyboard) pinUnlockBinding.b).setEditText(pinView);
        l0_2 pinUnlockBinding2 = this.binding;
        if (pinUnlockBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) pinUnlockBinding2.c).setEnabled(false);
        l0_2 pinUnlockBinding3 = this.binding;
        if (pinUnlockBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same ViewClickRouter class serves PinLockFragment with code 18. Code 19 here goes
        // with this fragment.
        ViewClickRouter viewClickRouter = new ViewClickRouter(19, this);
        ((MaterialButton) pinUnlockBinding3.c).setOnClickListener(viewClickRouter);
        l0_2 pinUnlockBinding4 = this.binding;
        if (pinUnlockBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding4.w).setShowSoftInputOnFocus(false);
        l0_2 pinUnlockBinding5 = this.binding;
        if (pinUnlockBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding5.w).requestFocus();
        l0_2 pinUnlockBinding6 = this.binding;
        if (pinUnlockBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding6.w).setPasswordHidden(true);
        l0_2 pinUnlockBinding7 = this.binding;
        if (pinUnlockBinding7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) pinUnlockBinding7.w).setAnimationEnable(true);
        l0_2 pinUnlockBinding8 = this.binding;
        if (pinUnlockBinding8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView pinText = (PinView) pinUnlockBinding8.w;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pinText, "pinView");
        // Added last, after focus, masking and animation are set, so none of those setup steps
        // reach the watcher as a text change.
        pinText.addTextChangedListener(new FieldTextWatcher(6, this));
    }
}
