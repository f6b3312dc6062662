// Stand-in for androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package P0;

import java.util.concurrent.CopyOnWriteArrayList;

public class k_2 {
    /** videoSurfaceListeners */
    public CopyOnWriteArrayList a = new CopyOnWriteArrayList();
    /** surfaceTexture */
    public android.graphics.SurfaceTexture z;
    /** surface */
    public android.view.Surface A;
}
