package app.chat.appearance;

import app.util2.PreferenceSummaries;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.chat.ui.ForwardingObserver;
import app.chat.tasks2.LiveDataHolderViewModel;
import app.lambda.MultiLambda;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.SettingsActivity;
import com.jalriren.chat.dating.messenger.view.component.MessageFontListPreference;

import app.binding.SettingsBinding;

import java.util.Arrays;

import app.listeners.ConstantTrueListener;

/**
 * Settings screen: a0 looks up every preference by key and attaches its listeners, J refreshes the
 * title and the summaries each time it runs, and N observes the view model's liveData for the
 * view's lifetime.
 */
public final class SettingsFragment extends A1.y_2 {
    /**
     * Resolved through B_2.d with three ActivityOwnerSupplier instances of kinds 3, 4 and 5, and
     * only read through getValue() in N.
     */
    public final M3.a_2 viewModel = androidx.fragment.app.B_2.d(this, Reflection.getOrCreateKotlinClass(LiveDataHolderViewModel.class), new ActivityOwnerSupplier(3, this), new ActivityOwnerSupplier(4, this), new ActivityOwnerSupplier(5, this));
    public Preference blockedUsersPref;
    public Preference messageColorPref;
    public ListPreference darkModePref;
    public ListPreference messageFontPref;
    public ListPreference languagePref;
    public ListPreference autoDeleteRequestsPref;
    public Preference passcodePref;
    public Preference privacyPref;
    public Preference termsPref;

    @Override
    public final void J() {
        V = true;
        Context context = T();
        // The cast assumes the host is a SettingsActivity; any other host throws
        // ClassCastException. An unset binding throws before the title is changed.
        SettingsBinding binding = ((SettingsActivity) context).binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding.title).setText(2131952178);
        // a0 stores Z's results unchecked, so every preference field may be null and each update
        // below is guarded.
        Preference passcodePreference = this.passcodePref;
        if (passcodePreference != null) {
            // Mode 0 is Context.MODE_PRIVATE; the file name comes from A1.D_2.a(context).
            SharedPreferences sharedPref = context.getSharedPreferences(A1.D_2.a(context), 0);
            String passcodeEnabledStr;
            if (sharedPref.getBoolean("pref_passcode_enable", false)) {
                Resources resources = q();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                String[] autoLockDisplayNames = resources.getStringArray(2130903042);
                Intrinsics.checkNotNullExpressionValue(autoLockDisplayNames, "getStringArray(...)");
                String[] autoLockValues = resources.getStringArray(2130903043);
                Intrinsics.checkNotNullExpressionValue(autoLockValues, "getStringArray(...)");
                // When "pref_auto_lock" was never written, a resource string stands in as the
                // stored value.
                String currentAutoLockValue = sharedPref.getString("pref_auto_lock", r(2131951780));
                int length = autoLockValues.length;
                int i = 0;
                // Preset to the same text as the disabled branch, so a stored value missing from
                // autoLockValues falls back instead of leaving nothing. The two arrays are read as
                // parallel: stored value "b" with values {"a","b"} and names {"A","B"} gives "B".
                // A names array shorter than the values array throws
                // ArrayIndexOutOfBoundsException.
                passcodeEnabledStr = r(2131951797);
                Intrinsics.checkNotNullExpressionValue(passcodeEnabledStr, "getString(...)");
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    // areEqual is null-safe, so a null stored value matches no entry and the
                    // preset text stays.
                    if (Intrinsics.areEqual(autoLockValues[i], currentAutoLockValue)) {
                        passcodeEnabledStr = autoLockDisplayNames[i];
                        Intrinsics.checkNotNullExpressionValue(passcodeEnabledStr, "get(...)");
                        break;
                    }
                    i++;
                }
            } else {
                passcodeEnabledStr = r(2131951797);
                Intrinsics.checkNotNullExpressionValue(passcodeEnabledStr, "getString(...)");
            }
            passcodePreference.v(passcodeEnabledStr);
        }
        // Recomputed on every run of J, so a value changed elsewhere shows up the next time J
        // runs.
        ListPreference listPreference = this.darkModePref;
        if (listPreference != null) {
            String value = PreferenceSummaries.summaryOf(listPreference);
            listPreference.v(value);
        }
        ListPreference listPreference2 = messageFontPref;
        if (listPreference2 != null) {
            String value = PreferenceSummaries.summaryOf(listPreference2);
            listPreference2.v(value);
        }
        ListPreference listPreference3 = languagePref;
        if (listPreference3 != null) {
            String value = PreferenceSummaries.summaryOf(listPreference3);
            listPreference3.v(value);
        }
        ListPreference listPreference4 = autoDeleteRequestsPref;
        if (listPreference4 != null) {
            String value = PreferenceSummaries.summaryOf(listPreference4);
            listPreference4.v(value);
        }
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.N(view, savedInstanceState);
        androidx.lifecycle.F_2 loginStatus = ((LiveDataHolderViewModel) this.viewModel.getValue()).liveData;
        androidx.fragment.app.Y_2 viewLifecycleOwner = t();
        ForwardingObserver handler = new ForwardingObserver(15, new MultiLambda(16, this));
        loginStatus.e(viewLifecycleOwner, handler);
    }

    /**
     * The casts to ListPreference throw ClassCastException if the XML declares another type under
     * that key; a missing key gives null and passes the cast.
     */
    @Override
    public final void a0(String rootKey) {
        c0(2132148229, rootKey);
        this.passcodePref = Z("pref_passcode");
        this.darkModePref = (ListPreference) Z("pref_dark_mode");
        messageFontPref = (ListPreference) Z("pref_message_font");
        messageColorPref = Z("pref_message_color");
        languagePref = (ListPreference) Z("pref_language");
        this.termsPref = Z("pref_terms");
        this.privacyPref = Z("pref_privacy");
        this.blockedUsersPref = Z("pref_blocked_users");
        autoDeleteRequestsPref = (ListPreference) Z("pref_auto_delete_requests");
        Preference appVersionPref = Z("pref_app_version");
        if (appVersionPref != null) {
            String appVersion = r(2131951662);
            Intrinsics.checkNotNullExpressionValue(appVersion, "getString(...)");
            // Arguments go in as "1.6.4" then 1064, so the format string must take a string first
            // and an integer second; %d on the string would throw
            // IllegalFormatConversionException.
            String version = String.format(appVersion, Arrays.copyOf(new Object[]{"1.6.4", Integer.valueOf(1064)}, 2));
            // Assigns A and calls h() only when the text changed; TextUtils.equals counts two
            // nulls as equal.
            if (!TextUtils.equals(version, appVersionPref.A)) {
                appVersionPref.A = version;
                appVersionPref.h();
            }
        }
        Preference preference = this.passcodePref;
        if (preference != null) {
            // Each SettingsPreferenceListener gets this fragment and a distinct index from 0 to 7.
            preference.y = new SettingsPreferenceListener(this, 0);
        }
        Preference preference2 = this.darkModePref;
        if (preference2 != null) {
            preference2.x = new SettingsPreferenceListener(this, 1);
        }
        // The font preference gets both a ConstantTrueListener on x and a
        // SettingsPreferenceListener on y.
        Preference preference3 = messageFontPref;
        if (preference3 != null) {
            preference3.x = new ConstantTrueListener(4);
        }
        Preference preference4 = messageFontPref;
        if (preference4 != null) {
            preference4.y = new SettingsPreferenceListener(this, 2);
        }
        Preference preference5 = messageColorPref;
        if (preference5 != null) {
            preference5.y = new SettingsPreferenceListener(this, 3);
        }
        Preference preference6 = languagePref;
        if (preference6 != null) {
            preference6.x = new SettingsPreferenceListener(this, 4);
        }
        Preference preference7 = this.termsPref;
        if (preference7 != null) {
            preference7.y = new SettingsPreferenceListener(this, 5);
        }
        Preference preference8 = this.privacyPref;
        if (preference8 != null) {
            preference8.y = new SettingsPreferenceListener(this, 6);
        }
        Preference preference9 = this.blockedUsersPref;
        if (preference9 != null) {
            preference9.y = new SettingsPreferenceListener(this, 7);
        }
        Preference preference10 = autoDeleteRequestsPref;
        if (preference10 != null) {
            preference10.x = new ConstantTrueListener(5);
        }
    }

    @Override
    public final void b0(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        // MessageFontListPreference returns before super.b0, so it never gets the base handling
        // that every other preference gets.
        if (preference instanceof MessageFontListPreference) {
            return;
        }
        super.b0(preference);
    }
}
