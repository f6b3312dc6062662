package app.chat.tasks;

/**
 * Joins the parts of a media URL: prefix, path segment, query suffix.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String buildUrl(String prefix, String path, String suffix) {
        return prefix + path + suffix;
    }
}
