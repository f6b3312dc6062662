package app.listeners;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Change listener that accepts every new value (the preference stores it) and shows the entry of a
 * list preference's new value as its summary, as the settings screens show it when they open. The
 * kind number only tells the call sites apart.
 */
public final class ConstantTrueListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public ConstantTrueListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(String.valueOf(newValue));
            preference.setSummary(index >= 0 ? list.getEntries()[index].toString() : "");
        }
        return true;
    }
}
