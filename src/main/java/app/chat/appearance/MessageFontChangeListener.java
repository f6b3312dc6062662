package app.chat.appearance;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.RadioGroup;

import chat.ChatBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import profile.ProfileGroupBinding;

import utils.MessageFonts;

import app.chat.tasks2.LiveDataHolderViewModel;

/**
 * Maps the checked radio button to a font index from 0 to 5. It then updates the preview, stores
 * the choice, publishes it to the view model and restyles an open chat.
 */
public final class MessageFontChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FontSettingsFragment owner;

    public MessageFontChangeListener(FontSettingsFragment fontSettingsFragment) {
        this.owner = fontSettingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FontSettingsFragment fontSettingsFragment = this.owner;
        a9.i_2.f(fontSettingsFragment, "this$0");
        Context context = fontSettingsFragment.T();
        ProfileGroupBinding binding = fontSettingsFragment.binding;
        if (binding == null) {
            a9.i_2.l("binding");
            throw null;
        }
        // An id matching no button leaves selectedFont unchanged, and everything below still runs
        // with the previous value.
        if (checkedId == ((MaterialRadioButton) binding.radioDefault).getId()) {
            fontSettingsFragment.selectedFont = (byte) 0;
        } else {
            ProfileGroupBinding binding2 = fontSettingsFragment.binding;
            if (binding2 == null) {
                a9.i_2.l("binding");
                throw null;
            }
            if (checkedId == ((MaterialRadioButton) binding2.radioFont1).getId()) {
                fontSettingsFragment.selectedFont = (byte) 1;
            } else {
                ProfileGroupBinding binding3 = fontSettingsFragment.binding;
                if (binding3 == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                if (checkedId == ((MaterialRadioButton) binding3.radioFont2).getId()) {
                    fontSettingsFragment.selectedFont = (byte) 2;
                } else {
                    ProfileGroupBinding binding4 = fontSettingsFragment.binding;
                    if (binding4 == null) {
                        a9.i_2.l("binding");
                        throw null;
                    }
                    if (checkedId == ((MaterialRadioButton) binding4.radioFont3).getId()) {
                        fontSettingsFragment.selectedFont = (byte) 3;
                    } else {
                        ProfileGroupBinding binding5 = fontSettingsFragment.binding;
                        if (binding5 == null) {
                            a9.i_2.l("binding");
                            throw null;
                        }
                        if (checkedId == ((MaterialRadioButton) binding5.radioFont4).getId()) {
                            fontSettingsFragment.selectedFont = (byte) 4;
                        } else {
                            ProfileGroupBinding binding6 = fontSettingsFragment.binding;
                            if (binding6 == null) {
                                a9.i_2.l("binding");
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
        M8.f_2 fontStyle = MessageFonts.resolve(fontSettingsFragment.selectedFont);
        ProfileGroupBinding binding7 = fontSettingsFragment.binding;
        if (binding7 == null) {
            a9.i_2.l("binding");
            throw null;
        }
        Typeface typeface = F.n_2.b(context, ((Number) fontStyle.a).intValue());
        ((MaterialTextView) binding7.fontPreview).setTypeface(typeface);
        ProfileGroupBinding binding8 = fontSettingsFragment.binding;
        if (binding8 == null) {
            a9.i_2.l("binding");
            throw null;
        }
        // Size is a 15sp base times the font's scale, for example 1.2 × 15 = 18sp. Unit 2 is
        // TypedValue.COMPLEX_UNIT_SP.
        float textSize = ((Number) fontStyle.b).floatValue() * 15.0f;
        ((MaterialTextView) binding8.fontPreview).setTextSize(2, textSize);
        // The font is stored as a decimal string, so font 3 becomes "3". The view model receives
        // the same string.
        String messageFont = String.valueOf((int) fontSettingsFragment.selectedFont);
        a9.i_2.f(messageFont, "messageFont");
        SharedPreferences.Editor editor = context.getSharedPreferences(A1.D_2.a(context), 0).edit();
        editor.putString("pref_message_font", messageFont);
        editor.apply();
        LiveDataHolderViewModel viewModel = (LiveDataHolderViewModel) fontSettingsFragment.viewModelLazy.getValue();
        byte font = fontSettingsFragment.selectedFont;
        viewModel.mutableLiveData.l(String.valueOf((int) font));
        LazyInitializer chatHost = fontSettingsFragment.chatHost;
        // chatHost is null when no chat is attached. In that case only the preview, the preference
        // and the view model change.
        if (chatHost != null) {
            byte selectedFont = fontSettingsFragment.selectedFont;
            // This cast assumes chatHost is a ChatActivity, and any other implementation throws
            // ClassCastException.
            ChatActivity chatActivity = (ChatActivity) chatHost;
            M8.f_2 chatFontStyle = chatActivity.fontStyle = MessageFonts.resolve(selectedFont);
            ChatBinding chatBinding = chatActivity.binding;
            if (chatBinding == null) {
                a9.i_2.l("binding");
                throw null;
            }
            Typeface chatTypeface = F.n_2.b(chatActivity, ((Number) chatFontStyle.a).intValue());
            chatBinding.messageText.setTypeface(chatTypeface);
            ChatBinding chatBinding2 = chatActivity.binding;
            if (chatBinding2 == null) {
                a9.i_2.l("binding");
                throw null;
            }
            // This uses the same 15sp formula as the preview, so the chat text and the preview
            // stay the same size.
            float chatTextSize = ((Number) chatActivity.fontStyle.b).floatValue() * 15.0f;
            chatBinding2.messageText.setTextSize(2, chatTextSize);
        }
    }
}
