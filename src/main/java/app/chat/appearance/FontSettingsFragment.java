/*
 * Shows a bottom sheet where the user picks one of six message fonts. onCreateView inflates the
 * layout and builds the binding, failing at once if a required view is absent. onViewCreated then
 * reads the stored choice, checks its radio, sizes the preview and only after that attaches the
 * listeners, so the binding must exist before onViewCreated runs. selectedFont and chatHost are
 * the state those listeners work from.
 */
package app.chat.appearance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

import app.chat.tasks2.LiveDataHolderViewModel;
import app.util2.FontSizes;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import profile.ProfileGroupBinding;

/**
 * Bottom sheet choosing the message font (pref_message_font, 0..5), opened from the settings and
 * from the chat menu. MessageFontChangeListener stores a new choice, shows it in the preview,
 * publishes it on the activity's LiveDataHolderViewModel and restyles an open chat (chatHost).
 */
public final class FontSettingsFragment extends BottomSheetDialogFragment {
    /**
     * Set only by onCreateView; onViewCreated reads it, so it is null until the view has been
     * created.
     */
    public ProfileGroupBinding binding;
    /**
     * Index of the chosen font, parsed from the string preference. A value outside 0..5 checks no
     * radio but is still passed to FontSizes.lookup.
     */
    public byte selectedFont;
    public LazyInitializer chatHost;

    /** Activity-scoped, shared with SettingsFragment, which shows the new font in its summary. */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LiveDataHolderViewModel.class), new ActivityOwnerSupplier(7, this),
            new ActivityOwnerSupplier(8, this), new ActivityOwnerSupplier(9, this));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reassigned on every attach and null when the context does not implement LazyInitializer,
        // so a value from an earlier host does not survive a new attach.
        this.chatHost = context instanceof LazyInitializer ? (LazyInitializer) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_message_font, container, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first absent view. For example, a layout without font_preview fails with a message
        // ending in that view's resource name.
        int missingId = R.id.font_close;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(view, missingId);
        if (closeButton != null) {
            missingId = R.id.font_preview;
            MaterialTextView fontPreview = ViewBindings.findChildViewById(view, missingId);
            if (fontPreview != null) {
                missingId = R.id.font_option_group;
                RadioGroup optionGroup = ViewBindings.findChildViewById(view, missingId);
                if (optionGroup != null) {
                    // radioIds[i] is the button for font index i, and the binding receives the
                    // radios in that same order, which is the order the stored index refers to.
                    MaterialRadioButton[] radios = new MaterialRadioButton[6];
                    int[] radioIds = {R.id.radio_default, R.id.radio_font_1, R.id.radio_font_2, R.id.radio_font_3,
                            R.id.radio_font_4, R.id.radio_font_5};
                    for (int i = 0; i < radios.length; i++) {
                        missingId = radioIds[i];
                        radios[i] = ViewBindings.findChildViewById(view, missingId);
                        if (radios[i] == null) {
                            throw new NullPointerException(
                                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        }
                    }
                    missingId = R.id.font_reset;
                    MaterialTextView resetButton = ViewBindings.findChildViewById(view, missingId);
                    if (resetButton != null) {
                        this.binding = new ProfileGroupBinding((ConstraintLayout) view, closeButton, fontPreview,
                                optionGroup, radios[0], radios[1], radios[2], radios[3], radios[4], radios[5], resetButton);
                        return view;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_message_font", "0");
        try {
            // Byte.parseByte rejects text that is not a number and any number outside -128..127,
            // so "abc" and "300" both fall back to 0. A parsable value such as "9" is kept as it
            // is.
            this.selectedFont = Byte.parseByte(stored);
        } catch (NumberFormatException e) {
            this.selectedFont = 0;
        }
        MaterialRadioButton[] radios = {binding.radioDefault, binding.radioFont1, binding.radioFont2, binding.radioFont3,
                binding.radioFont4, binding.radioFont5};
        // The range check keeps radios[selectedFont] from throwing for a stored value like 9 or
        // -1; the preview below still uses that value.
        if (this.selectedFont >= 0 && this.selectedFont < radios.length) {
            binding.optionGroup.check(radios[this.selectedFont].getId());
        }
        Pair<Integer, Float> fontStyle = FontSizes.lookup(this.selectedFont);
        binding.fontPreview.setTypeface(ResourcesCompat.getFont(context, fontStyle.getFirst()));
        // Unit 2 is scaled pixels, and the lookup's second value is a factor on a 15sp base, so a
        // factor of 1.2 gives 18sp.
        binding.fontPreview.setTextSize(2, fontStyle.getSecond() * 15.0f);
        // Listeners are attached after the stored choice is checked, so opening the sheet does not
        // write the preference again.
        binding.optionGroup.setOnCheckedChangeListener(new MessageFontChangeListener(this));
        // The close and reset buttons share one listener class and are told apart by its second
        // argument.
        binding.closeButton.setOnClickListener(new ThemeRadioClickListener(this, 0));
        binding.resetButton.setOnClickListener(new ThemeRadioClickListener(this, 1));
    }
}
