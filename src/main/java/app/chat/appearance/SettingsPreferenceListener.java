/*
 * Handles change and click events for the settings screen's preferences, with mode selecting the
 * behaviour. For changes, mode 1 serves the dark mode list and every other mode serves the
 * language list. In both cases the summary becomes the chosen entry's label, and the activity is
 * recreated when the value differs. For clicks, the mode either opens the passcode screen, shows
 * the font or colour dialog, opens the terms or privacy page through an ACTION_VIEW intent, or,
 * for any other mode, starts BlockUsersActivity.
 */
package app.chat.appearance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.jalriren.chat.dating.messenger.view.BlockUsersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPreferenceListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final int mode;

    /**
     * Supplies the stored preferences used for comparison, and the activity, context and fragment
     * managers that every branch uses.
     */
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // getValue on the stored preference still returns the old value here, because a change
        // listener runs before the new value is saved. Returning true lets the preference save it.
        switch (this.mode) {
            case 1: {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "preference");
                String entry = "";
                // The summary falls back to an empty string when the preference is not a
                // ListPreference, or when newValue matches none of its values, since
                // findIndexOfValue then returns -1. newValue is cast to String, so any other type
                // throws ClassCastException.
                if (preference instanceof ListPreference) {
                    ListPreference listPreferenceCast = (ListPreference) preference;
                    int index = listPreferenceCast.findIndexOfValue((String) newValue);
                    if (index >= 0) {
                        entry = listPreferenceCast.getEntries()[index].toString();
                    }
                }
                preference.setSummary(entry);
                // The comparison uses the fragment's darkModePref field rather than the preference
                // parameter. If that field is null and newValue is not, the values count as
                // different and the activity is recreated.
                ListPreference current = fragment.darkModePref;
                // The activity is only recreated when the selected value actually changes
                if (!Intrinsics.areEqual(current != null ? current.getValue() : null, newValue)) {
                    fragment.requireActivity().recreate();
                }
                return true;
            }
            default: {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "preference");
                String entry = "";
                if (preference instanceof ListPreference) {
                    ListPreference listPreferenceCast = (ListPreference) preference;
                    int index = listPreferenceCast.findIndexOfValue((String) newValue);
                    if (index >= 0) {
                        entry = listPreferenceCast.getEntries()[index].toString();
                    }
                }
                preference.setSummary(entry);
                // Same flow as mode 1, but compared against languagePref, so switching language
                // also rebuilds the activity.
                ListPreference current = fragment.languagePref;
                if (!Intrinsics.areEqual(current != null ? current.getValue() : null, newValue)) {
                    fragment.requireActivity().recreate();
                }
                return true;
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Every branch returns true to mark the click as handled.
        switch (this.mode) {
            case 0: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // Replaces the activity's container content with the passcode screen, using four
                // custom animations for enter, exit, pop enter and pop exit. The transaction is
                // added to the back stack, so Back returns to these settings.
                PasscodeSettingsFragment nestedSettingsFragment = new PasscodeSettingsFragment();
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(2130772024, 2130772029, 2130772025, 2130772028);
                transaction.replace(2131362533, nestedSettingsFragment, null);
                // addToBackStack would refuse on its own after disallowAddToBackStack, so this
                // check throws the same IllegalStateException up front.
                if (!transaction.isAddToBackStackAllowed()) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.addToBackStack(null);
                transaction.commit();
                return true;
            }
            case 2: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // Shown with no tag through the parent fragment manager, which is the manager
                // holding the settings fragment.
                new FontSettingsFragment().show(fragment.getParentFragmentManager(), null);
                return true;
            }
            case 3: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                new ColorPickerDialogFragment().show(fragment.getParentFragmentManager(), null);
                return true;
            }
            case 5: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                Context context = fragment.requireContext();
                // Any failure to start a viewer, such as no app handling the link, is caught and
                // printed, and the click still counts as handled.
                try {
                    context.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms.html")));
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                return true;
            }
            case 6: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                Context context = fragment.requireContext();
                try {
                    context.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy.html")));
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                return true;
            }
            // Reached for modes 1, 4 and any other mode not listed above, and starts
            // BlockUsersActivity from the fragment.
            default: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                fragment.startActivity(new Intent(fragment.requireContext(), BlockUsersActivity.class));
                return true;
            }
        }
    }
}
