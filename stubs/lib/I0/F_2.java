// Stand-in for androidx.media3.exoplayer.source.MediaSourceEventListener, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package I0;

public interface F_2 {
    /** onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData) */
    void p(int windowIndex, z_2 mediaPeriodId, v_2 mediaLoadData);
}
