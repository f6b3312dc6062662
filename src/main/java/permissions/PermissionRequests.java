package permissions;

import java.util.HashMap;

/**
 * Requests waiting for their result, by request code (Integer -> PermissionCallback). Guarded by
 * synchronizing on the map itself.
 */
public final class PermissionRequests {
    public static final HashMap pending = new HashMap();

    private PermissionRequests() {
    }
}
