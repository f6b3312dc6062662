package formatting;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Member counts as shown on group rows: digits grouped the way the locale writes them
 * (a null locale means the device's).
 */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(int count, Locale locale) {
        return NumberFormat.getIntegerInstance(locale != null ? locale : Locale.getDefault()).format(count);
    }
}
