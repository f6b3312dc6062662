package app.chat.appearance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.LazyKt;
import app.util2.ViewBindings;
import app.chat.tasks2.PlainScopedViewModel;
import app.binding.DialogPasscodeBinding;
import app.lambdas.WrappedProducer;
import app.sheet.BottomSheetBase;

/**
 * Passcode bottom sheet. binding is assigned only in D, so every later access checks it and stops
 * with an error when it is unset.
 */
public final class PasscodeDialogFragment extends BottomSheetBase {

    public DialogPasscodeBinding binding;

    public final M3.a_2 viewModel;

    public PasscodeDialogFragment() {
        // One owner producer is wrapped once and shared by both store providers and the factory
        // provider, so all three resolve the view model against the same owner.
        FragmentProducer ownerProducer = new FragmentProducer(10, this);
        M8.d lazyOwner = LazyKt.a(new WrappedProducer(3, ownerProducer));
        this.viewModel = androidx.fragment.app.B_2.d(this, a9.Reflection.a(PlainScopedViewModel.class), new ViewModelStoreProvider(lazyOwner, 2), new ViewModelStoreProvider(lazyOwner, 3), new DefaultFactoryProvider(this, lazyOwner, 1));
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup viewGroup) {
        a9.Intrinsics.f(inflater, "inflater");
        // attachToRoot is false because the fragment host adds the returned view itself.
        View viewInflate = inflater.inflate(2131558453, viewGroup, false);
        // missingId is advanced before each lookup, so the exception names the first absent view
        // rather than the last one checked.
        int missingId = 2131362041;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.a(viewInflate, 2131362041);
        if (appCompatImageView != null) {
            missingId = 2131362046;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.a(viewInflate, 2131362046);
            if (textInputEditText != null) {
                missingId = 2131362047;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.a(viewInflate, 2131362047);
                if (textInputLayout != null) {
                    missingId = 2131362155;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.a(viewInflate, 2131362155);
                    if (materialButton != null) {
                        missingId = 2131362542;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.a(viewInflate, 2131362542);
                        if (circularProgressIndicator != null) {
                            missingId = 2131362700;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.a(viewInflate, 2131362700);
                            if (materialButton2 != null) {
                                missingId = 2131362765;
                                // This text view is required by the check but is not kept in the
                                // binding.
                                if (((AppCompatTextView) ViewBindings.a(viewInflate, 2131362765)) != null) {
                                    // The cast assumes the layout root is a ConstraintLayout. Any
                                    // other root type throws ClassCastException here.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                    this.binding = new DialogPasscodeBinding(constraintLayout, appCompatImageView, textInputEditText, textInputLayout, materialButton, circularProgressIndicator, materialButton2);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void N(View view, Bundle bundle) {
        a9.Intrinsics.f(view, "view");
        // Focus goes to the passcode input before any click listener is attached.
        DialogPasscodeBinding dialogPasscodeBinding = this.binding;
        if (dialogPasscodeBinding == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ((TextInputEditText) dialogPasscodeBinding.passcodeInput).requestFocus();
        DialogPasscodeBinding dialogPasscodeBinding2 = this.binding;
        if (dialogPasscodeBinding2 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        // The close, primary and secondary buttons share one listener class. Only the index (0, 1
        // or 2) tells them apart.
        MessageSave messageSave = new MessageSave(this, 0);
        ((AppCompatImageView) dialogPasscodeBinding2.closeImage).setOnClickListener(messageSave);
        DialogPasscodeBinding dialogPasscodeBinding3 = this.binding;
        if (dialogPasscodeBinding3 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        MessageSave messageSave2 = new MessageSave(this, 1);
        ((MaterialButton) dialogPasscodeBinding3.primaryButton).setOnClickListener(messageSave2);
        DialogPasscodeBinding dialogPasscodeBinding4 = this.binding;
        if (dialogPasscodeBinding4 == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        MessageSave messageSave3 = new MessageSave(this, 2);
        ((MaterialButton) dialogPasscodeBinding4.secondaryButton).setOnClickListener(messageSave3);
    }

    @Override
    public final Dialog a0(Bundle bundle) {
        // The dialog built by the superclass is kept. Only its soft input mode and show listener
        // are changed.
        Dialog dialogOnCreateDialog = super.a0(bundle);
        Window window = dialogOnCreateDialog.getWindow();
        // getWindow() can return null. The input mode is then skipped, but the show listener is
        // still set.
        if (window != null) {
            window.setSoftInputMode(21);
        }
        dialogOnCreateDialog.setOnShowListener(new ExpandOnShowListener(1));
        return dialogOnCreateDialog;
    }
}
