package permission;

import android.os.Build;

/** Runtime permissions the app asks for. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Reading the gallery: photos and videos from API 33, external storage before. */
    public static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }
}
