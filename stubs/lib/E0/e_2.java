// Stand-in for androidx.media3.exoplayer.drm.DefaultDrmSessionManager.PreacquiredSessionReference, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package E0;

public class e_2 {
    /** eventDispatcher */
    public Object a;
    /** session */
    public Object b;
    /** isReleased */
    public boolean c;
    /** the manager */
    public f_2 w;
}
