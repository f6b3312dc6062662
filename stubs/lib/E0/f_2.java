// Stand-in for androidx.media3.exoplayer.drm.DefaultDrmSessionManager, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package E0;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    /** prepareCallsCount */
    public int H;
    /** playbackLooper */
    public android.os.Looper L;
    /** preacquiredSessionReferences */
    public Set F = new HashSet();

    /** acquireSession(playbackLooper, eventDispatcher, format, shouldReleasePreacquiredSessionsBeforeRetrying): no DRM here. */
    public Object a(android.os.Looper looper, Object eventDispatcher, p0.r_2 format, boolean shouldRelease) {
        return null;
    }
}
