package permissions;

/**
 * Receives the outcome of one runtime permission request: the permissions asked for, their grant
 * results and, for each denied one, whether a rationale should be shown.
 */
public interface PermissionCallback {
    void onResult(String[] permissions, int[] grantResults, boolean[] showRationale);
}
