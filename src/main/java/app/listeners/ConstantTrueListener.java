package app.listeners;

import androidx.preference.Preference;

/**
 * Change listener that accepts every new value (the preference stores it and nothing else
 * happens). The kind number only tells the call sites apart.
 */
public final class ConstantTrueListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public ConstantTrueListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
