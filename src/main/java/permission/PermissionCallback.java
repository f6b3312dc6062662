package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * The screen a runtime permission request is made from: kind 0 an Activity, any other kind a
 * Fragment. The result comes back through the host's onRequestPermissionsResult.
 */
public final class PermissionCallback {
    public final int kind;
    public final Object host;

    public PermissionCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    public Context getContext() {
        return kind == 0 ? (Activity) host : ((Fragment) host).requireContext();
    }

    public boolean shouldShowRationale(String permission) {
        return kind == 0
                ? ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, permission)
                : ((Fragment) host).shouldShowRequestPermissionRationale(permission);
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        if (kind == 0) {
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        } else {
            ((Fragment) host).requestPermissions(permissions, requestCode);
        }
    }

    /** Opens the system page of this app, where denied permissions can be granted. */
    public void openAppSettings() {
        Context context = getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
