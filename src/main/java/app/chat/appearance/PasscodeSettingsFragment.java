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

import app.callbacks.PreferenceCallback;
import app.holders.TitleBarBinding;

public final class PasscodeSettingsFragment extends A1.y_2 {

    public SwitchPreferenceCompat passcodeSwitch;

    public Preference changePasscodePref;

    public Preference fingerprintPref;

    public Preference autoLockPref;

    @Override
    public final void a0(String str) {
        // The preference screen is loaded first; every lookup below depends on it.
        c0(2132148230, str);
        Context context = T();
        SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) Z("pref_passcode_enable");
        this.passcodeSwitch = switchPreferenceCompat;
        this.changePasscodePref = Z("pref_change_passcode");
        this.fingerprintPref = Z("pref_fingerprint");
        Preference autoLock = Z("pref_auto_lock");
        this.autoLockPref = autoLock;
        String pin = "";
        if (autoLock != null) {
            // The summary comes from the ListPreference only when the entry is one; otherwise it
            // is blank.
            autoLock.v(autoLock instanceof ListPreference ? ((ListPreference) autoLock).B() : "");
        }
        if (switchPreferenceCompat != null) {
            // The same listener class is stored in the switch and in the change entry. Which
            // callback runs depends on the field it occupies.
            switchPreferenceCompat.x = new PasscodePreferenceListener(this, context);
        }
        Preference preference = this.changePasscodePref;
        if (preference != null) {
            preference.y = new PasscodePreferenceListener(this, context);
        }
        Preference preference2 = this.autoLockPref;
        if (preference2 != null) {
            preference2.x = new PreferenceCallback(6);
        }
        // No unlock dialog is shown when the switch is missing or its flag is unset.
        if (switchPreferenceCompat == null || !switchPreferenceCompat.g0) {
            return;
        }
        SharedPreferences sharedPreferences = PrefsHolder.prefs;
        if (sharedPreferences == null) {
            a9.Intrinsics.l("prefs");
            throw null;
        }
        // A never-written passcode reads as "0000", and a null result becomes an empty pin.
        String string = sharedPreferences.getString("passcode", "0000");
        if (string != null) {
            pin = string;
        }
        // Fingerprint defaults to true when the key was never written.
        boolean fingerprintEnabled = context.getSharedPreferences(A1.D_2.a(context), 0).getBoolean("pref_fingerprint", true);
        androidx.fragment.app.z_2 activity = S();
        // The unlock dialog is shown over settings each time this screen is created while the
        // switch flag is set.
        PasscodeDialogFragment2 passcodeDialog = new PasscodeDialogFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("appPin", pin);
        bundle.putBoolean("isFingerprintEnabled", fingerprintEnabled);
        passcodeDialog.W(bundle);
        passcodeDialog.c0(activity.A(), "PasscodeDialogFragment");
    }

    @Override
    public final void J() {
        this.V = true;
        // The host must be a SettingsActivity; the cast throws otherwise.
        TitleBarBinding titleBar = ((SettingsActivity) S()).binding;
        if (titleBar == null) {
            a9.Intrinsics.l("binding");
            throw null;
        }
        ((MaterialTextView) titleBar.titleText).setText(2131952102);
        Context context = T();
        // Every J call resyncs the switch and its three dependents to pref_passcode_enable, which
        // defaults to false. This also turns the switch on once enabling has been saved elsewhere.
        boolean passcodeEnabled = context.getSharedPreferences(A1.D_2.a(context), 0).getBoolean("pref_passcode_enable", false);
        SwitchPreferenceCompat switchPreferenceCompat = this.passcodeSwitch;
        if (passcodeEnabled) {
            if (switchPreferenceCompat != null) {
                switchPreferenceCompat.A(true);
            }
            Preference preference = this.changePasscodePref;
            if (preference != null) {
                preference.w(true);
            }
            Preference preference2 = this.fingerprintPref;
            if (preference2 != null) {
                preference2.w(true);
            }
            Preference preference3 = this.autoLockPref;
            if (preference3 != null) {
                preference3.w(true);
                return;
            }
            return;
        }
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.A(false);
        }
        Preference preference4 = this.changePasscodePref;
        if (preference4 != null) {
            preference4.w(false);
        }
        Preference preference5 = this.fingerprintPref;
        if (preference5 != null) {
            preference5.w(false);
        }
        Preference preference6 = this.autoLockPref;
        if (preference6 != null) {
            preference6.w(false);
        }
    }
}
