// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package E0;

public class l_2 {
    /** windowIndex */
    public int a;
    /** mediaPeriodId */
    public I0.z_2 b;
}
