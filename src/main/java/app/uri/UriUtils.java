/*
 * Static helpers that read a Uri's scheme and check where it points.
 */
package app.uri;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

public abstract class UriUtils {

    /**
     * Content URI of the contacts provider's display_photo path.
     */
    public static final Uri DISPLAY_PHOTO_URI = Uri.withAppendedPath(
            ContactsContract.AUTHORITY_URI,
            "display_photo");

    public static String schemeOf(Uri uri) {
        // A null uri yields a null scheme, so isHttpUri returns false for null.
        return uri == null ? null : uri.getScheme();
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // Unlike the other helpers this throws on a null uri; it matches by prefix, so any URI
        // under the external or internal images table passes.
        String from = uri.toString();
        return from.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) ||
                from.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString());
    }

    public static boolean isHttpUri(Uri uri) {
        String scheme = schemeOf(uri);
        // The comparison is case-sensitive, so a scheme written in capitals is rejected.
        return "https".equals(scheme) || "http".equals(scheme);
    }
}
