package app.chat.appearance;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.jalriren.chat.dating.messenger.view.SetPasscodeActivity;

/**
 * Serves as the enable switch's change callback through a, and the change-passcode entry's click
 * callback through g.
 */
public final class PasscodePreferenceListener implements A1.p_2, A1.q_2 {

    public final PasscodeSettingsFragment host;
    public final Context context;

    public PasscodePreferenceListener(PasscodeSettingsFragment passcodeSettingsFragment, Context context) {
        this.host = passcodeSettingsFragment;
        this.context = context;
    }

    @Override
    public boolean a(Preference preference, Object newValue) {
        PasscodeSettingsFragment passcodeSettingsFragment = this.host;
        a9.Intrinsics.f(passcodeSettingsFragment, "this$0");
        Context context = this.context;
        a9.Intrinsics.f(context, "$context");
        a9.Intrinsics.f(newValue, "newValue");
        boolean accepted = false;
        // newValue must be a Boolean; any other type throws ClassCastException.
        if (((Boolean) newValue).booleanValue()) {
            // Enabling opens SetPasscodeActivity and returns false, so the switch does not flip.
            // It is set on only when J reads pref_passcode_enable as true.
            passcodeSettingsFragment.Y(new Intent(context, (Class<?>) SetPasscodeActivity.class));
        } else {
            // Disabling turns off the three dependent entries and accepts the change.
            Preference preference2 = passcodeSettingsFragment.changePasscodePref;
            if (preference2 != null) {
                preference2.w(false);
            }
            Preference preference3 = passcodeSettingsFragment.fingerprintPref;
            if (preference3 != null) {
                preference3.w(false);
            }
            Preference preference4 = passcodeSettingsFragment.autoLockPref;
            if (preference4 != null) {
                preference4.w(false);
            }
            accepted = true;
        }
        return accepted;
    }

    @Override
    public void g(Preference preference) {
        androidx.fragment.app.w_2 fragment = this.host;
        a9.Intrinsics.f(fragment, "this$0");
        Context context = this.context;
        a9.Intrinsics.f(context, "$context");
        a9.Intrinsics.f(preference, "it");
        // Change passcode opens the same activity as enabling.
        fragment.Y(new Intent(context, (Class<?>) SetPasscodeActivity.class));
    }
}
