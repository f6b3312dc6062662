package enums;

/**
 * Ordinal of an enum value that the shrinker stored as an int: the stored value is ordinal + 1, and
 * 0 stands for null.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
