// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package E0;

public interface m_2 {
    /** onDrmSessionManagerError */
    void J(int windowIndex, I0.z_2 mediaPeriodId, Exception error);
}
