package text;

/** Joins strings in order; a null part is written as "null", as string concatenation does. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }

    public static String concat(String first, String second, String third) {
        return String.valueOf(first) + second + third;
    }
}
