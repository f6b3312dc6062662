/*
 * Shows a name-and-bio entry screen built from the profile layout. onCreate finds twelve required
 * child views and stores them in a ProfileBinding, several of them under two field names. It then
 * wires the back, clear, save and terms-link clicks, the length filters and the text watchers to
 * listener objects that receive this activity, and builds a sign-up text whose terms part is
 * coloured and underlined. The activity also listens for soft-keyboard visibility, and
 * onVisibilityChanged hides or restores the footer, name hint and link depending on the room left
 * between the bio field and the save button. The GenderViewModel is created lazily and its
 * genderView LiveData is observed against this activity's lifecycle.
 */
package com.jalriren.chat.dating.messenger.view;

import holders.ProfileBinding;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import app.chat.tasks2.GenderViewModel;

import app.chat.ui.BaseContactActivity;
import app.chat.ui.ForwardingObserver;
import app.chat.ui.RegisterNameClickListener;
import app.chat.ui.RegisterNameStatusObserver;
import app.chat.ui.RegisterNameTextWatcher;
import app.chat.ui.ViewModelAccessor;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import com.jalriren.chat.dating.messenger.R;

import text.StringUtils;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * The keyboard listener is registered in onCreate only after the binding field is assigned, so
 * onVisibilityChanged finds the binding already set.
 */
public final class RegisterNameActivity extends BaseContactActivity implements KeyboardVisibilityEventListener {

    /**
     * Assigned inside onCreate before setContentView and before any listener is registered; every
     * later read null-checks it and throws an uninitialized-property exception if onCreate did not
     * complete.
     */
    public ProfileBinding binding;
    /**
     * Lazy holder for the GenderViewModel; its first read is in onCreate, where genderView is
     * observed.
     */
    public final ViewModelLazy viewModel;
    public static final int INITIAL_MODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated with a null parent and attachToRoot false; the root joins the window only
        // later, through setContentView.
        View view = getLayoutInflater().inflate(R.layout.profile, null, false);
        // id is overwritten before each lookup so the exception at the end reports the exact view
        // that was missing, not the first id of the chain.
        int id = R.id.back_button;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.bio;
            AppCompatEditText bio = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (bio != null) {
                id = R.id.bio_hint;
                MaterialTextView bioHint = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (bioHint != null) {
                    id = R.id.bio_remove;
                    AppCompatImageView bioRemove = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (bioRemove != null) {
                        id = R.id.name_remove;
                        AppCompatImageView nameRemove = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (nameRemove != null) {
                            id = R.id.name_hint;
                            MaterialTextView nameHint = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (nameHint != null) {
                                id = R.id.name;
                                AppCompatEditText name = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                                if (name != null) {
                                    id = R.id.name_limit;
                                    MaterialTextView nameLimit = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (nameLimit != null) {
                                        id = R.id.bio_limit;
                                        MaterialTextView bioLimit = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (bioLimit != null) {
                                            id = R.id.save;
                                            FloatingActionButton save = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
                                            if (save != null) {
                                                id = R.id.link;
                                                MaterialTextView link = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (link != null) {
                                                    id = R.id.footer;
                                                    MaterialTextView footer = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (footer != null) {
                                                        // Reached only after all twelve lookups succeed; the
                                                        // cast requires the layout's root to be a
                                                        // ConstraintLayout.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // The binding is created with 0 and then filled
                                                        // field by field. name, bio, nameHint, nameLimit,
                                                        // bioLimit, nameRemove and bioRemove are each stored
                                                        // a second time under an alias field, so replacing
                                                        // one of these views means updating both fields.
                                                        ProfileBinding binding = new ProfileBinding(0);
                                                        binding.backButton = backButton;
                                                        binding.bio = bio;
                                                        binding.bioHint = bioHint;
                                                        binding.bioRemove = bioRemove;
                                                        binding.nameRemove = nameRemove;
                                                        binding.nameHint = nameHint;
                                                        binding.name = name;
                                                        binding.nameLimit = nameLimit;
                                                        binding.bioLimit = bioLimit;
                                                        binding.save = save;
                                                        binding.link = link;
                                                        binding.footer = footer;
                                                        binding.nameInput = name;
                                                        binding.familyInput = bio;
                                                        binding.nameError = nameHint;
                                                        binding.nameCounter = nameLimit;
                                                        binding.bioCounter = bioLimit;
                                                        binding.nameClear = nameRemove;
                                                        binding.bioClear = bioRemove;
                                                        // The field is assigned before setContentView and
                                                        // before the keyboard listener is registered, so any
                                                        // callback that reads this.binding finds it set.
                                                        this.binding = binding;

                                                        setContentView(root);

                                                        // Registers this activity for soft-keyboard show and
                                                        // hide events; each change arrives in
                                                        // onVisibilityChanged.
                                                        KeyboardVisibilityEvent.setEventListener(this, this);

                                                        // RegisterNameClickListener's integer picks its role
                                                        // per view: 0 for back, 4 for the link, 3 for
                                                        // clearing the name, 1 for clearing the bio, 2 for
                                                        // save.
                                                        RegisterNameClickListener clickListener1 = new RegisterNameClickListener(this, 0);
                                                        ProfileBinding profileBinding = this.binding;
                                                        if (profileBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((AppCompatImageView) profileBinding.backButton).setOnClickListener(clickListener1);


                                                        // The sign-up text is kept on its own because its
                                                        // length marks where the terms part starts inside
                                                        // the combined string.
                                                        String string = getString(R.string.sign_up_info);
                                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                        // Joins the two texts with a newline; for example, a
                                                        // 20-character sign-up text puts both spans at index
                                                        // 20, so they cover the newline and the whole terms
                                                        // text up to the end.
                                                        String k2 = StringUtils.concat(string, "\n", getString(R.string.terms_of_use));
                                                        SpannableString spannableString = new SpannableString(k2);
                                                        TypedValue typedValue = new TypedValue();
                                                        // colorPrimary is resolved from the current theme
                                                        // with resolveRefs true, so the data field holds the
                                                        // final colour value rather than a reference.
                                                        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                                                        int i2 = typedValue.data;
                                                        // Flag 34 is Spannable.SPAN_EXCLUSIVE_INCLUSIVE, so
                                                        // text later appended at the end would also take the
                                                        // colour.
                                                        spannableString.setSpan(new ForegroundColorSpan(i2), string.length(), spannableString.length(), 34);
                                                        spannableString.setSpan(new UnderlineSpan(), string.length(), spannableString.length(), 0);

                                                        ProfileBinding profileBinding2 = this.binding;
                                                        if (profileBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialTextView) profileBinding2.link).setText(spannableString);

                                                        ProfileBinding profileBinding3 = this.binding;
                                                        if (profileBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((MaterialTextView) profileBinding3.link).setVisibility(0);

                                                        ProfileBinding profileBinding4 = this.binding;
                                                        if (profileBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        RegisterNameClickListener clickListener2 = new RegisterNameClickListener(this, 4);
                                                        ((MaterialTextView) profileBinding4.link).setOnClickListener(clickListener2);

                                                        ProfileBinding profileBinding5 = this.binding;
                                                        if (profileBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Caps the name at 25 characters; setFilters
                                                        // replaces the field's whole filter array, and a
                                                        // 30-character paste keeps only its first 25
                                                        // characters.
                                                        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(25);
                                                        InputFilter[] filters = (InputFilter[]) new InputFilter.LengthFilter[]{filter};
                                                        ((AppCompatEditText) profileBinding5.name).setFilters(filters);

                                                        ProfileBinding profileBinding6 = this.binding;
                                                        if (profileBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        AppCompatEditText nameEditText = (AppCompatEditText) profileBinding6.name;
                                                        Intrinsics.checkNotNullExpressionValue(nameEditText, "name");
                                                        // The watcher is added after the length filter;
                                                        // because filters act before the text changes, the
                                                        // watcher only ever sees text already cut to 25
                                                        // characters.
                                                        RegisterNameTextWatcher nameTextWatcher = new RegisterNameTextWatcher(this, 1);
                                                        nameEditText.addTextChangedListener(nameTextWatcher);

                                                        ProfileBinding profileBinding7 = this.binding;
                                                        if (profileBinding7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        RegisterNameClickListener clickListener3 = new RegisterNameClickListener(this, 3);
                                                        ((AppCompatImageView) profileBinding7.nameRemove).setOnClickListener(clickListener3);

                                                        ProfileBinding profileBinding8 = this.binding;
                                                        if (profileBinding8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Caps the bio at 128 characters in the same way as
                                                        // the name; the bio watcher added below likewise
                                                        // sees only filtered text.
                                                        InputFilter.LengthFilter filter2 = new InputFilter.LengthFilter(128);
                                                        InputFilter[] filters2 = (InputFilter[]) new InputFilter.LengthFilter[]{filter2};
                                                        ((AppCompatEditText) profileBinding8.bio).setFilters(filters2);

                                                        ProfileBinding profileBinding9 = this.binding;
                                                        if (profileBinding9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        AppCompatEditText bioEditText = (AppCompatEditText) profileBinding9.bio;
                                                        Intrinsics.checkNotNullExpressionValue(bioEditText, "bio");
                                                        RegisterNameTextWatcher bioTextWatcher = new RegisterNameTextWatcher(this, 0);
                                                        bioEditText.addTextChangedListener(bioTextWatcher);

                                                        ProfileBinding profileBinding10 = this.binding;
                                                        if (profileBinding10 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        RegisterNameClickListener clickListener4 = new RegisterNameClickListener(this, 1);
                                                        ((AppCompatImageView) profileBinding10.bioRemove).setOnClickListener(clickListener4);

                                                        ProfileBinding profileBinding11 = this.binding;
                                                        if (profileBinding11 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        RegisterNameClickListener clickListener5 = new RegisterNameClickListener(this, 2);
                                                        ((FloatingActionButton) profileBinding11.save).setOnClickListener(clickListener5);

                                                        // Reading the lazy value here creates or fetches the
                                                        // GenderViewModel; genderView updates reach
                                                        // RegisterNameStatusObserver through a
                                                        // ForwardingObserver only while this activity is at
                                                        // least started.
                                                        LiveData genderLive = ((GenderViewModel) this.viewModel.getValue()).genderView;
                                                        RegisterNameStatusObserver statusObserver = new RegisterNameStatusObserver(this);
                                                        ForwardingObserver observer = new ForwardingObserver(11, statusObserver);
                                                        genderLive.observe(this, observer);
                                                        return;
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
        // Reached when any lookup returns null; getResourceName turns the last stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));

    }

    // Hides the footer and the name hint (and the link in landscape) when the keyboard leaves too little room.
    @Override
    public final void onVisibilityChanged(boolean visible) {
        // With the keyboard shown, the free gap is the save button's top minus the bio field's
        // bottom, compared with avatar_height_profile in pixels. For example, a save top of 900, a
        // bio bottom of 700 and a 240 px dimension give 200 < 240, so views are hidden. A gap at
        // least as large, or a hidden keyboard, falls through to the restore block.
        if (visible) {
            ProfileBinding profileBinding = this.binding;
            if (profileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getTop and getBottom are both positions within each view's own parent, in pixels.
            int top = ((FloatingActionButton) profileBinding.save).getTop();
            ProfileBinding profileBinding2 = this.binding;
            if (profileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int bottom = ((AppCompatEditText) profileBinding2.bio).getBottom();
            float dimension = this.getResources().getDimension(R.dimen.avatar_height_profile);
            if (top - bottom < dimension) {
                ProfileBinding profileBinding3 = this.binding;
                if (profileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) profileBinding3.footer).setVisibility(8);
                ProfileBinding profileBinding4 = this.binding;
                if (profileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) profileBinding4.nameHint).setVisibility(8);
                // The link is hidden as well only in landscape; in portrait it keeps whatever
                // visibility it already had.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ProfileBinding profileBinding5 = this.binding;
                    if (profileBinding5 != null) {
                        ((MaterialTextView) profileBinding5.link).setVisibility(8);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Returns so that the restore block below is skipped.
                return;
            }
        }
        // Restore path, reached when the keyboard is hidden or the gap is large enough: the
        // footer, the name hint and the link are all set to 0, View.VISIBLE, in either
        // orientation.
        ProfileBinding profileBinding6 = this.binding;
        if (profileBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) profileBinding6.footer).setVisibility(0);
        ProfileBinding profileBinding7 = this.binding;
        if (profileBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) profileBinding7.nameHint).setVisibility(0);
        ProfileBinding profileBinding8 = this.binding;
        if (profileBinding8 != null) {
            ((MaterialTextView) profileBinding8.link).setVisibility(0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Only builds the lazy holder; no ViewModel exists until the field's value is first read.
     * Accessor 13 fills the ViewModelLazy store position, accessor 12 the factory position and
     * accessor 14 the extras position.
     */
    public RegisterNameActivity() {
        ViewModelAccessor ownerProducer = new ViewModelAccessor(this, 12);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GenderViewModel.class),
                new ViewModelAccessor(this, 13), ownerProducer,
                new ViewModelAccessor(this, 14));
    }
}
