/*
 * Preference screen that inflates its hierarchy from an XML resource, keeps the preferences it
 * changes in fields, and wires click or change listeners to them in onCreatePreferences. onResume
 * then refreshes the host activity's title and the summaries of the passcode and list preferences,
 * so values changed elsewhere show when the screen returns. onViewCreated observes a LiveData from
 * LiveDataHolderViewModel for as long as the view lives. Because onResume casts the context to
 * SettingsActivity, the fragment works only inside that activity.
 */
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

import bindings.SettingsBinding;

import java.util.Arrays;

import app.listeners.ConstantTrueListener;

public final class SettingsFragment extends androidx.preference.PreferenceFragmentCompat {
    /**
     * View model resolved lazily; the three ActivityOwnerSupplier lambdas are the store,
     * creation-extras and factory producers, in that order.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveDataHolderViewModel.class), new ActivityOwnerSupplier(3, this), new ActivityOwnerSupplier(4, this), new ActivityOwnerSupplier(5, this));
    /**
     * These fields stay null until onCreatePreferences runs, and a key missing from the XML leaves
     * its field null, which every use in this class checks.
     */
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
    public final void onResume() {
        super.onResume();
        Context context = requireContext();
        // Requires the host to be SettingsActivity with its binding set; otherwise the cast or the
        // uninitialized-property check throws.
        SettingsBinding binding = ((SettingsActivity) context).binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding.titleView).setText(2131952178);
        Preference passcodePreference = this.passcodePref;
        if (passcodePreference != null) {
            // If pref_passcode_enable is false, a fixed string is shown. If it is true, the stored
            // pref_auto_lock value is looked up in the values array and the display name at the
            // same index is shown.
            SharedPreferences sharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
            String passcodeEnabledStr;
            if (sharedPref.getBoolean("pref_passcode_enable", false)) {
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                String[] autoLockDisplayNames = resources.getStringArray(2130903042);
                Intrinsics.checkNotNullExpressionValue(autoLockDisplayNames, "getStringArray(...)");
                String[] autoLockValues = resources.getStringArray(2130903043);
                Intrinsics.checkNotNullExpressionValue(autoLockValues, "getStringArray(...)");
                // Falls back to a default value resource when pref_auto_lock was never stored.
                String currentAutoLockValue = sharedPref.getString("pref_auto_lock", getString(2131951780));
                int length = autoLockValues.length;
                int i = 0;
                // Preset to the fixed string so a stored value absent from autoLockValues still
                // yields a summary.
                passcodeEnabledStr = getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(passcodeEnabledStr, "getString(...)");
                // Linear search pairing the two arrays by index: if the stored value equals
                // autoLockValues[2], the summary becomes autoLockDisplayNames[2]. The display
                // array must be at least as long as the values array, or a match past its end
                // throws.
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    if (Intrinsics.areEqual(autoLockValues[i], currentAutoLockValue)) {
                        passcodeEnabledStr = autoLockDisplayNames[i];
                        Intrinsics.checkNotNullExpressionValue(passcodeEnabledStr, "get(...)");
                        break;
                    }
                    i++;
                }
            } else {
                passcodeEnabledStr = getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(passcodeEnabledStr, "getString(...)");
            }
            passcodePreference.setSummary(passcodeEnabledStr);
        }
        // List preferences take their summary from PreferenceSummaries.summaryOf, recomputed on
        // every resume.
        ListPreference listPreference = this.darkModePref;
        if (listPreference != null) {
            String value = PreferenceSummaries.summaryOf(listPreference);
            listPreference.setSummary(value);
        }
        // The same summary refresh runs for the font, language and auto-delete-requests lists.
        ListPreference listPreference2 = messageFontPref;
        if (listPreference2 != null) {
            String value = PreferenceSummaries.summaryOf(listPreference2);
            listPreference2.setSummary(value);
        }
        ListPreference listPreference3 = languagePref;
        if (listPreference3 != null) {
            String value = PreferenceSummaries.summaryOf(listPreference3);
            listPreference3.setSummary(value);
        }
        ListPreference listPreference4 = autoDeleteRequestsPref;
        if (listPreference4 != null) {
            String value = PreferenceSummaries.summaryOf(listPreference4);
            listPreference4.setSummary(value);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and attached again when onViewCreated runs for a new view.
        androidx.lifecycle.LiveData loginStatus = ((LiveDataHolderViewModel) this.viewModel.getValue()).liveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Each emission passes through ForwardingObserver to a MultiLambda bound to this fragment.
        ForwardingObserver handler = new ForwardingObserver(15, new MultiLambda(16, this));
        loginStatus.observe(viewLifecycleOwner, handler);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before the findPreference calls below, which look up keys in the inflated
        // hierarchy.
        setPreferencesFromResource(2132148229, rootKey);
        this.passcodePref = findPreference("pref_passcode");
        this.darkModePref = (ListPreference) findPreference("pref_dark_mode");
        messageFontPref = (ListPreference) findPreference("pref_message_font");
        messageColorPref = findPreference("pref_message_color");
        languagePref = (ListPreference) findPreference("pref_language");
        this.termsPref = findPreference("pref_terms");
        this.privacyPref = findPreference("pref_privacy");
        this.blockedUsersPref = findPreference("pref_blocked_users");
        autoDeleteRequestsPref = (ListPreference) findPreference("pref_auto_delete_requests");
        Preference appVersionPref = findPreference("pref_app_version");
        if (appVersionPref != null) {
            // The format resource receives two arguments: a version name string and an integer
            // code.
            String appVersion = getString(2131951662);
            Intrinsics.checkNotNullExpressionValue(appVersion, "getString(...)");
            String version = String.format(appVersion, Arrays.copyOf(new Object[]{"1.6.4", Integer.valueOf(1064)}, 2));
            // Skips setTitle when the formatted text already matches the current title.
            if (!TextUtils.equals(version, appVersionPref.getTitle())) {
                appVersionPref.setTitle(version);
            }
        }
        Preference preference = this.passcodePref;
        if (preference != null) {
            // Each SettingsPreferenceListener is built with this fragment and a distinct index, 0
            // through 7, one per preference wired here.
            preference.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));
        }
        Preference preference2 = this.darkModePref;
        if (preference2 != null) {
            preference2.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 1));
        }
        Preference preference3 = messageFontPref;
        if (preference3 != null) {
            // messageFontPref gets both a change listener here and a separate click listener
            // below.
            preference3.setOnPreferenceChangeListener(new ConstantTrueListener(4));
        }
        Preference preference4 = messageFontPref;
        if (preference4 != null) {
            preference4.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 2));
        }
        Preference preference5 = messageColorPref;
        if (preference5 != null) {
            preference5.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 3));
        }
        Preference preference6 = languagePref;
        if (preference6 != null) {
            preference6.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 4));
        }
        Preference preference7 = this.termsPref;
        if (preference7 != null) {
            preference7.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 5));
        }
        Preference preference8 = this.privacyPref;
        if (preference8 != null) {
            preference8.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 6));
        }
        Preference preference9 = this.blockedUsersPref;
        if (preference9 != null) {
            preference9.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 7));
        }
        Preference preference10 = autoDeleteRequestsPref;
        if (preference10 != null) {
            preference10.setOnPreferenceChangeListener(new ConstantTrueListener(5));
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        // For MessageFontListPreference the base-class dialog is suppressed by returning early;
        // every other preference gets the default dialog.
        if (preference instanceof MessageFontListPreference) {
            return;
        }
        super.onDisplayPreferenceDialog(preference);
    }
}
