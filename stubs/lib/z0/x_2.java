// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package z0;

import java.util.ArrayList;
import java.util.List;

public class x_2 implements p0.T_2 {
    /** The listener set events are sent through. */
    public static class Listeners {
        /** sendEvent(eventFlag, event) */
        public void i(int eventFlag, Object event) {
        }
    }

    /** analyticsCollector */
    public A0.l_2 K;
    /** videoSize */
    public p0.n0_2 x0;
    /** listeners */
    public Listeners E = new Listeners();
    /** pendingOperationAcks */
    public int Z;
    /** pendingDiscontinuityReason */
    public int a0;
    /** pendingDiscontinuity */
    public boolean b0;
    /** pendingPlayWhenReadyChangeReason */
    public int c0;
    /** playbackInfo */
    public S_2 z0_3;
    /** maskingWindowIndex */
    public int A0;
    /** maskingWindowPositionMs */
    public long B0;
    /** mediaSourceHolderSnapshots */
    public List H = new ArrayList();
    /** period */
    public p0.Z_2 G = new p0.Z_2();

    /** setVideoOutputInternal(surface) */
    public void n0(android.view.Surface surface) {
    }

    /** getCurrentTimeline() */
    public p0.c0_2 U() {
        return z0_3 == null ? null : z0_3.a;
    }

    /** updatePlaybackInfo(...) */
    public void q0(S_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
            int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        this.z0_3 = playbackInfo;
    }
}
