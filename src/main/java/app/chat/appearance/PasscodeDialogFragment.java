/*
 * Shows a bottom sheet with a text input, a close image and two buttons, and turns the result of a
 * Resource-based action into progress, dismissal or an inline error. onCreateView builds the view
 * binding by hand, and onViewCreated focuses the input and attaches one click listener to each
 * control. onCreateDialog sets up the window and a show listener before the sheet appears. The
 * view model is created lazily, the first time it is read, from producers that share one lazily
 * resolved owner. handlePlainActionComplete depends on binding, so it may run only after
 * onCreateView has succeeded.
 */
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

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import app.chat.tasks2.PlainScopedViewModel;
import app.binding.DialogPasscodeBinding;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import producers.OwnerProducer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class PasscodeDialogFragment extends BottomSheetDialogFragment {

    /**
     * Assigned only in onCreateView. Every later read checks it and throws
     * UninitializedPropertyAccessException if the view was never created.
     */
    public DialogPasscodeBinding binding;

    /**
     * Nothing is built at construction. The view model and its owner are resolved the first time
     * this lazy is read.
     */
    public final kotlin.Lazy<PlainScopedViewModel> viewModel;

    public PasscodeDialogFragment() {
        ActivityOwnerSupplier ownerProducer = new ActivityOwnerSupplier(10, this);
        // lazyOwner is shared by the two ViewModelStoreProvider instances and by the factory
        // provider. All three therefore resolve the same owner, and the owner producer runs at
        // most once.
        kotlin.Lazy lazyOwner = LazyKt.lazy(new OwnerProducer(3, ownerProducer));
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlainScopedViewModel.class), new ViewModelStoreProvider(lazyOwner, 2), new ViewModelStoreProvider(lazyOwner, 3), new DefaultFactoryProvider(this, lazyOwner, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558453, viewGroup, false);
        // missingId is updated before each lookup. When a lookup returns null, the exception at
        // the end names the view that was missing.
        int missingId = 2131362041;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362041);
        if (appCompatImageView != null) {
            missingId = 2131362046;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, 2131362046);
            if (textInputEditText != null) {
                missingId = 2131362047;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, 2131362047);
                if (textInputLayout != null) {
                    missingId = 2131362155;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, 2131362155);
                    if (materialButton != null) {
                        missingId = 2131362542;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate, 2131362542);
                        if (circularProgressIndicator != null) {
                            missingId = 2131362700;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, 2131362700);
                            if (materialButton2 != null) {
                                missingId = 2131362765;
                                // This text view must be present, but it is not stored in the
                                // binding.
                                if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362765)) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                    // The root is cast to ConstraintLayout, so the layout's
                                    // top-level view must be one.
                                    this.binding = new DialogPasscodeBinding(constraintLayout, appCompatImageView, textInputEditText, textInputLayout, materialButton, circularProgressIndicator, materialButton2);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message uses the resource name
        // of the last missingId that was set.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Each step below reads binding again and checks it. After a successful onCreateView the
        // check always passes.
        DialogPasscodeBinding dialogPasscodeBinding = this.binding;
        if (dialogPasscodeBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) dialogPasscodeBinding.passcodeInput).requestFocus();
        DialogPasscodeBinding dialogPasscodeBinding2 = this.binding;
        if (dialogPasscodeBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each control gets its own CommentClickListener that holds this fragment. Code 0 goes to
        // the close image, 1 to the primary button and 2 to the secondary button.
        CommentClickListener messageSave = new CommentClickListener(this, 0);
        ((AppCompatImageView) dialogPasscodeBinding2.closeImage).setOnClickListener(messageSave);
        DialogPasscodeBinding dialogPasscodeBinding3 = this.binding;
        if (dialogPasscodeBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CommentClickListener messageSave2 = new CommentClickListener(this, 1);
        ((MaterialButton) dialogPasscodeBinding3.primaryButton).setOnClickListener(messageSave2);
        DialogPasscodeBinding dialogPasscodeBinding4 = this.binding;
        if (dialogPasscodeBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CommentClickListener messageSave3 = new CommentClickListener(this, 2);
        ((MaterialButton) dialogPasscodeBinding4.secondaryButton).setOnClickListener(messageSave3);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The dialog comes from the bottom sheet superclass. Its window can be null, so the soft
        // input mode is set only when a window exists.
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        Window window = dialogOnCreateDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(21);
        }
        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        dialogOnCreateDialog.setOnShowListener(new ExpandOnShowListener(1));
        return dialogOnCreateDialog;
    }

    /**
     * Outcome of sending the comment (CommentClickListener): the progress shows while it loads,
     * success closes the sheet, and an error is shown under the comment field.
     */
    public final void handlePlainActionComplete(Resource resource) {
        DialogPasscodeBinding dialogPasscodeBinding = this.binding;
        if (dialogPasscodeBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // LOADING disables the secondary button so it cannot be pressed again while a request is
        // running. SUCCESS dismisses the sheet without enabling it again. The default branch
        // handles every other status, ERROR included, and enables the button again.
        switch (resource.getStatus()) {
            case LOADING:
                dialogPasscodeBinding.progress.setVisibility(View.VISIBLE);
                dialogPasscodeBinding.secondaryButton.setEnabled(false);
                break;
            case SUCCESS:
                dialogPasscodeBinding.progress.setVisibility(View.GONE);
                dismiss();
                break;
            default:
                dialogPasscodeBinding.progress.setVisibility(View.GONE);
                dialogPasscodeBinding.secondaryButton.setEnabled(true);
                String message = resource.getMsg();
                // A non-null text message takes priority. The string resource is used only when
                // the text is null and the resource id is not zero. If both are missing, message
                // stays null and setError(null) clears any earlier error instead of showing a new
                // one.
                if (message == null && resource.getMsgRes() != 0) {
                    message = getString(resource.getMsgRes());
                }
                dialogPasscodeBinding.commentLayout.setError(message);
                break;
        }
    }
}
