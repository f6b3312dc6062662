/*
 * Acts as both the change listener and the click listener for the passcode preferences. It holds
 * the settings fragment and a context. Turning the switch on opens SetPasscodeActivity and rejects
 * the change. Turning it off disables the three dependent preferences and accepts the change. A
 * click opens the same activity. After the activity returns, the fragment's onResume sets the
 * switch from the stored flag.
 */
package app.chat.appearance;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.jalriren.chat.dating.messenger.view.SetPasscodeActivity;

public final class PasscodePreferenceListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public final PasscodeSettingsFragment host;
    public final Context context;

    public PasscodePreferenceListener(PasscodeSettingsFragment passcodeSettingsFragment, Context context) {
        this.host = passcodeSettingsFragment;
        this.context = context;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PasscodeSettingsFragment passcodeSettingsFragment = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passcodeSettingsFragment, "this$0");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValue, "newValue");
        boolean accepted = false;
        // newValue is cast to Boolean, so this listener works only on two-state preferences. Any
        // other value type throws ClassCastException.
        if (((Boolean) newValue).booleanValue()) {
            passcodeSettingsFragment.startActivity(new Intent(context, (Class<?>) SetPasscodeActivity.class));
        } else {
            // Each dependent preference may be null when its key is missing from the screen, so
            // each one is checked before it is disabled.
            Preference preference2 = passcodeSettingsFragment.changePasscodePref;
            if (preference2 != null) {
                preference2.setEnabled(false);
            }
            Preference preference3 = passcodeSettingsFragment.fingerprintPref;
            if (preference3 != null) {
                preference3.setEnabled(false);
            }
            Preference preference4 = passcodeSettingsFragment.autoLockPref;
            if (preference4 != null) {
                preference4.setEnabled(false);
            }
            accepted = true;
        }
        // false leaves the stored value and the switch unchanged. Only the turn-off path lets the
        // preference save its new value.
        return accepted;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        androidx.fragment.app.Fragment fragment = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preference, "it");
        fragment.startActivity(new Intent(context, (Class<?>) SetPasscodeActivity.class));
        // Always true, so the click counts as handled.
        return true;
    }
}
