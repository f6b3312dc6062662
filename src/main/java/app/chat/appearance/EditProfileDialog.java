/*
 * Shows a bottom sheet where the user edits a display name and a bio, backed by the
 * activity-scoped SavedStateLoadViewModel. onCreateView inflates the layout and fills the binding
 * field, which onViewCreated, the LengthLimitWatcher instances and the ProfileClickListener
 * instances all read later, so onCreateView must run first. onViewCreated caps the name at 25
 * characters and the bio at 128, and attaches one watcher per field to keep the counters, clear
 * buttons and name error in step. It also wires the back, clear and save buttons, then observes
 * the view model's profile data for the view's lifetime through ForwardingObserver and
 * ProfileFormObserver.
 */
package app.chat.appearance;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.chat.databinding.ChangeNameBinding;
import app.chat.tasks2.SavedStateLoadViewModel;
import app.chat.ui.ForwardingObserver;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EditProfileDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read by every later step and by the watchers and listeners. Each
     * read checks for null and throws UninitializedPropertyAccessException, as a Kotlin lateinit
     * property would.
     */
    public ChangeNameBinding binding;

    /**
     * Resolved on the first getValue call, which comes at the end of onViewCreated. The suppliers
     * in modes 0, 1 and 2 hand over the activity's store, extras and factory, so every fragment of
     * the same activity that asks for SavedStateLoadViewModel this way receives the same instance.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SavedStateLoadViewModel.class), new ActivityOwnerSupplier(0, this), new ActivityOwnerSupplier(1, this), new ActivityOwnerSupplier(2, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Holds the ID of the view being looked up, so the exception at the end can name whichever
        // required view was missing.
        int id;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View viewInflate = inflater.inflate(2131558451, viewGroup, false);
        id = 2131361981;
        // Each lookup must succeed before the next one runs. A null result falls through every
        // nested block to the throw below, with id still holding the ID that failed.
        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(viewInflate, 2131361981);
        if (materialAutoCompleteTextView != null) {
            id = 2131361982;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131361982);
            if (materialTextView != null) {
                id = 2131362034;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362034);
                if (appCompatImageView != null) {
                    id = 2131362036;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362036);
                    if (appCompatImageView2 != null) {
                        id = 2131362041;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362041);
                        if (appCompatImageView3 != null) {
                            id = 2131362445;
                            MaterialAutoCompleteTextView materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(viewInflate, 2131362445);
                            if (materialAutoCompleteTextView2 != null) {
                                id = 2131362448;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362448);
                                if (materialTextView2 != null) {
                                    id = 2131362449;
                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362449);
                                    if (materialTextView3 != null) {
                                        id = 2131362542;
                                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(viewInflate, 2131362542);
                                        if (linearProgressIndicator != null) {
                                            id = 2131362555;
                                            MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(viewInflate, 2131362555);
                                            if (materialRadioButton != null) {
                                                id = 2131362558;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, 2131362558);
                                                if (radioGroup != null) {
                                                    id = 2131362560;
                                                    MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) ViewBindings.findChildViewById(viewInflate, 2131362560);
                                                    if (materialRadioButton2 != null) {
                                                        id = 2131362701;
                                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, 2131362701);
                                                        if (materialButton != null) {
                                                            id = 2131362765;
                                                            if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362765)) != null) {
                                                                // The inflated root is cast to ConstraintLayout, so
                                                                // the layout's root element must be that type or a
                                                                // ClassCastException follows.
                                                                this.binding = new ChangeNameBinding((ConstraintLayout) viewInflate, materialAutoCompleteTextView, materialTextView, appCompatImageView, appCompatImageView2, appCompatImageView3, materialAutoCompleteTextView2, materialTextView2, materialTextView3, linearProgressIndicator, materialRadioButton, radioGroup, materialRadioButton2, materialButton);
                                                                return viewInflate;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the stored numeric
        // ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Starts from the dialog built by the superclass and only adjusts it.
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        // getWindow can return null, so the soft input mode is set only when a window exists.
        if (window != null) {
            window.setSoftInputMode(21);
        }
        // The listener is attached before the dialog is returned, so it is already in place for
        // the first show.
        dialog.setOnShowListener(new ExpandOnShowListener(0));
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every view access below re-reads binding and checks it, so this method stops with an
        // exception if onCreateView did not set it.
        ChangeNameBinding changeNameBinding = this.binding;
        if (changeNameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ProfileClickListener takes the dialog and a mode. Mode 0 goes on the back button, 2 on
        // the name clear button, 3 on the bio clear button and 1 on the save button.
        ProfileClickListener profileClickListener = new ProfileClickListener(this, 0);
        ((AppCompatImageView) changeNameBinding.backButton).setOnClickListener(profileClickListener);
        ChangeNameBinding changeNameBinding2 = this.binding;
        if (changeNameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) changeNameBinding2.nameField;
        // The name field takes focus first, so typing starts there when the sheet opens.
        materialAutoCompleteTextView.requestFocus();
        // The filter set next rejects input beyond 25 characters, the same limit the name watcher
        // prints and uses to switch the counter colour, so the typed length can never pass the
        // shown limit.
        ChangeNameBinding changeNameBinding3 = this.binding;
        if (changeNameBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialAutoCompleteTextView) changeNameBinding3.nameField).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(25)});
        ChangeNameBinding changeNameBinding4 = this.binding;
        if (changeNameBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialAutoCompleteTextView name = (MaterialAutoCompleteTextView) changeNameBinding4.nameField;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // Mode 1 sends the watcher down its name branch, which updates the name counter, error
        // text and clear button on every edit.
        name.addTextChangedListener(new LengthLimitWatcher(this, 1));
        ChangeNameBinding changeNameBinding5 = this.binding;
        if (changeNameBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProfileClickListener profileClickListener2 = new ProfileClickListener(this, 2);
        changeNameBinding5.nameClear.setOnClickListener(profileClickListener2);
        // The bio is capped at 128 characters, which matches the limit the bio watcher writes into
        // its counter text.
        ChangeNameBinding changeNameBinding6 = this.binding;
        if (changeNameBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialAutoCompleteTextView) changeNameBinding6.bioField).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(128)});
        ChangeNameBinding changeNameBinding7 = this.binding;
        if (changeNameBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialAutoCompleteTextView bio = (MaterialAutoCompleteTextView) changeNameBinding7.bioField;
        Intrinsics.checkNotNullExpressionValue(bio, "bio");
        // Mode 0 selects the bio branch, which updates only the counter and clear button, since
        // the bio has no error text.
        bio.addTextChangedListener(new LengthLimitWatcher(this, 0));
        ChangeNameBinding changeNameBinding8 = this.binding;
        if (changeNameBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProfileClickListener profileClickListener3 = new ProfileClickListener(this, 3);
        changeNameBinding8.bioClear.setOnClickListener(profileClickListener3);
        ChangeNameBinding changeNameBinding9 = this.binding;
        if (changeNameBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // After the save button is wired, the view model is created if needed. Its profile data is
        // observed with the view's lifecycle owner, so updates stop reaching the form once this
        // view is destroyed.
        ProfileClickListener profileClickListener4 = new ProfileClickListener(this, 1);
        ((MaterialButton) changeNameBinding9.saveButton).setOnClickListener(profileClickListener4);
        ((SavedStateLoadViewModel) this.viewModel.getValue()).profile.observe(getViewLifecycleOwner(), new ForwardingObserver(14, new ProfileFormObserver(this)));
    }
}
