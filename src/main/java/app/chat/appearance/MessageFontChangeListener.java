/*
 * MessageFontChangeListener applies a message-font choice from FontSettingsFragment's radio group.
 * It maps the checked button to a font index from 0 to 5, previews it, saves it, publishes it
 * through a view model, and restyles the chat input when a chat host is set. FontSizes.lookup
 * turns the index into a font resource and a text scale, used for both the preview and the chat
 * screen.
 */
package app.chat.appearance;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.RadioGroup;

import databinding.ActivityChatBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import profile.ProfileGroupBinding;

import app.util2.FontSizes;

import app.chat.tasks2.LiveDataHolderViewModel;

/**
 * Keeps only the fragment reference; all the state it changes lives in that fragment.
 */
public final class MessageFontChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FontSettingsFragment owner;

    public MessageFontChangeListener(FontSettingsFragment fontSettingsFragment) {
        this.owner = fontSettingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FontSettingsFragment fontSettingsFragment = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontSettingsFragment, "this$0");
        Context context = fontSettingsFragment.requireContext();
        ProfileGroupBinding binding = fontSettingsFragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Compares against each radio button's id in turn. An id that matches none leaves
        // selectedFont at its previous value, which is then applied and saved again.
        if (checkedId == ((MaterialRadioButton) binding.radioDefault).getId()) {
            fontSettingsFragment.selectedFont = (byte) 0;
        } else {
            ProfileGroupBinding binding2 = fontSettingsFragment.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (checkedId == ((MaterialRadioButton) binding2.radioFont1).getId()) {
                fontSettingsFragment.selectedFont = (byte) 1;
            } else {
                ProfileGroupBinding binding3 = fontSettingsFragment.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (checkedId == ((MaterialRadioButton) binding3.radioFont2).getId()) {
                    fontSettingsFragment.selectedFont = (byte) 2;
                } else {
                    ProfileGroupBinding binding4 = fontSettingsFragment.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (checkedId == ((MaterialRadioButton) binding4.radioFont3).getId()) {
                        fontSettingsFragment.selectedFont = (byte) 3;
                    } else {
                        ProfileGroupBinding binding5 = fontSettingsFragment.binding;
                        if (binding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (checkedId == ((MaterialRadioButton) binding5.radioFont4).getId()) {
                            fontSettingsFragment.selectedFont = (byte) 4;
                        } else {
                            ProfileGroupBinding binding6 = fontSettingsFragment.binding;
                            if (binding6 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (checkedId == ((MaterialRadioButton) binding6.radioFont5).getId()) {
                                fontSettingsFragment.selectedFont = (byte) 5;
                            }
                        }
                    }
                }
            }
        }
        // Pair of font resource and text scale for the selected font
        kotlin.Pair fontStyle = FontSizes.lookup(fontSettingsFragment.selectedFont);
        ProfileGroupBinding binding7 = fontSettingsFragment.binding;
        if (binding7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getFont loads the font from the pair's first element synchronously.
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, ((Number) fontStyle.getFirst()).intValue());
        ((MaterialTextView) binding7.fontPreview).setTypeface(typeface);
        ProfileGroupBinding binding8 = fontSettingsFragment.binding;
        if (binding8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, and the size is the scale times 15; for example, a
        // scale of 1.2 gives 18 sp.
        float textSize = ((Number) fontStyle.getSecond()).floatValue() * 15.0f;
        ((MaterialTextView) binding8.fontPreview).setTextSize(2, textSize);
        // The index is saved as a string under pref_message_font, so font 3 becomes "3". apply
        // writes to disk asynchronously.
        String messageFont = String.valueOf((int) fontSettingsFragment.selectedFont);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageFont, "messageFont");
        SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("pref_message_font", messageFont);
        editor.apply();
        LiveDataHolderViewModel viewModel = (LiveDataHolderViewModel) fontSettingsFragment.viewModelLazy.getValue();
        byte font = fontSettingsFragment.selectedFont;
        // setValue has to run on the main thread, where RadioGroup callbacks arrive. Observers
        // receive the same string that was saved.
        viewModel.mutableLiveData.setValue(String.valueOf((int) font));
        // chatHost is null when no chat screen is attached; otherwise it must be a ChatActivity,
        // or the cast below fails.
        LazyInitializer chatHost = fontSettingsFragment.chatHost;
        if (chatHost != null) {
            byte selectedFont = fontSettingsFragment.selectedFont;
            ChatActivity chatActivity = (ChatActivity) chatHost;
            // The activity keeps its own reference to the looked-up pair, and the size computation
            // below reads it from that field.
            kotlin.Pair chatFontStyle = chatActivity.fontStyle = FontSizes.lookup(selectedFont);
            ActivityChatBinding chatBinding = chatActivity.binding;
            if (chatBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Typeface chatTypeface = androidx.core.content.res.ResourcesCompat.getFont(chatActivity, ((Number) chatFontStyle.getFirst()).intValue());
            chatBinding.messageText.setTypeface(chatTypeface);
            ActivityChatBinding chatBinding2 = chatActivity.binding;
            if (chatBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            float chatTextSize = ((Number) chatActivity.fontStyle.getSecond()).floatValue() * 15.0f;
            // Uses the same 15-based sp formula as the preview, so the chat input matches what the
            // dialog showed.
            chatBinding2.messageText.setTextSize(2, chatTextSize);
        }
    }
}
