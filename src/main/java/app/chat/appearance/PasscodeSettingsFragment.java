/*
 * Builds the passcode settings screen from an XML preference resource, keeps references to the
 * enable switch and its three dependent preferences, and attaches their listeners. If the switch
 * is already on when the screen is built, it shows the passcode pad dialog first, passing the
 * stored PIN and the fingerprint flag as arguments. onResume sets the host activity's title and
 * makes the switch and dependents match the stored enable flag. That is how the screen catches up
 * after SetPasscodeActivity returns.
 */
package app.chat.appearance;

import app.util2.PrefsHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.SettingsActivity;

import app.listeners.ConstantTrueListener;
import bindings.SettingsBinding;

public final class PasscodeSettingsFragment extends androidx.preference.PreferenceFragmentCompat {

    /**
     * findPreference returns null when the XML lacks the key. This and the three fields below can
     * therefore be null, and each use checks for that.
     */
    public SwitchPreferenceCompat passcodeSwitch;

    public Preference changePasscodePref;

    public Preference fingerprintPref;

    public Preference autoLockPref;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String str) {
        setPreferencesFromResource(2132148230, str);
        Context context = requireContext();
        SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) findPreference("pref_passcode_enable");
        this.passcodeSwitch = switchPreferenceCompat;
        this.changePasscodePref = findPreference("pref_change_passcode");
        this.fingerprintPref = findPreference("pref_fingerprint");
        Preference autoLock = findPreference("pref_auto_lock");
        this.autoLockPref = autoLock;
        String pin = "";
        if (autoLock != null) {
            // The summary shows the selected entry only when the preference is a ListPreference.
            // Otherwise it is blank.
            autoLock.setSummary(autoLock instanceof ListPreference ? ((ListPreference) autoLock).getEntry() : "");
        }
        if (switchPreferenceCompat != null) {
            // The switch gets a change listener and the change-passcode preference gets a click
            // listener, each a separate PasscodePreferenceListener. fingerprintPref gets no
            // listener here.
            switchPreferenceCompat.setOnPreferenceChangeListener(new PasscodePreferenceListener(this, context));
        }
        Preference preference = this.changePasscodePref;
        if (preference != null) {
            preference.setOnPreferenceClickListener(new PasscodePreferenceListener(this, context));
        }
        Preference preference2 = this.autoLockPref;
        if (preference2 != null) {
            preference2.setOnPreferenceChangeListener(new ConstantTrueListener(6));
        }
        // The dialog appears only when the switch exists and is checked. Otherwise screen setup
        // ends here.
        if (switchPreferenceCompat == null || !switchPreferenceCompat.isChecked()) {
            return;
        }
        // PrefsHolder.prefs must be initialised before this screen opens, or this throws.
        SharedPreferences sharedPreferences = PrefsHolder.prefs;
        if (sharedPreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // When no passcode has been saved, the default 0000 is passed to the dialog as appPin.
        String string = sharedPreferences.getString("passcode", "0000");
        if (string != null) {
            pin = string;
        }
        // Read from the default preferences, not from PrefsHolder.prefs. It is true when the key
        // has never been written.
        boolean fingerprintEnabled = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_fingerprint", true);
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        PasscodeDialogFragment2 passcodeDialog = new PasscodeDialogFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("appPin", pin);
        bundle.putBoolean("isFingerprintEnabled", fingerprintEnabled);
        passcodeDialog.setArguments(bundle);
        // Shown through the activity's fragment manager, not this fragment's child manager, with
        // the tag "PasscodeDialogFragment".
        passcodeDialog.show(activity.getSupportFragmentManager(), "PasscodeDialogFragment");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cast requires the host activity to be SettingsActivity, or it throws
        // ClassCastException. The title binding must already be set.
        SettingsBinding titleBar = ((SettingsActivity) requireActivity()).binding;
        if (titleBar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) titleBar.titleView).setText(2131952102);
        Context context = requireContext();
        // false when the key has never been written, so all three dependents start disabled.
        boolean passcodeEnabled = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_passcode_enable", false);
        SwitchPreferenceCompat switchPreferenceCompat = this.passcodeSwitch;
        // Both branches set the switch and all three dependents to one state. After every resume,
        // all four match the stored flag.
        if (passcodeEnabled) {
            if (switchPreferenceCompat != null) {
                switchPreferenceCompat.setChecked(true);
            }
            Preference preference = this.changePasscodePref;
            if (preference != null) {
                preference.setEnabled(true);
            }
            Preference preference2 = this.fingerprintPref;
            if (preference2 != null) {
                preference2.setEnabled(true);
            }
            Preference preference3 = this.autoLockPref;
            if (preference3 != null) {
                preference3.setEnabled(true);
                return;
            }
            return;
        }
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.setChecked(false);
        }
        Preference preference4 = this.changePasscodePref;
        if (preference4 != null) {
            preference4.setEnabled(false);
        }
        Preference preference5 = this.fingerprintPref;
        if (preference5 != null) {
            preference5.setEnabled(false);
        }
        Preference preference6 = this.autoLockPref;
        if (preference6 != null) {
            preference6.setEnabled(false);
        }
    }
}
