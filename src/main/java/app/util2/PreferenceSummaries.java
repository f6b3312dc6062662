package app.util2;

import androidx.preference.ListPreference;

/**
 * Summary text of a list preference: the entry shown for its current value, or "" when none is
 * selected.
 */
public final class PreferenceSummaries {
    private PreferenceSummaries() {
    }

    public static String summaryOf(ListPreference preference) {
        CharSequence entry = preference.getEntry();
        return entry != null ? entry.toString() : "";
    }
}
