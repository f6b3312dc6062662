// Stand-in for androidx.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package z0;

public class A_2 {
    /** playbackInfo */
    public S_2 b;
    /** operationAcks */
    public int c;
    /** positionDiscontinuity */
    public boolean d;
    /** discontinuityReason */
    public int e;
    /** hasPlayWhenReadyChangeReason */
    public boolean f;
    /** playWhenReadyChangeReason */
    public int g;
}
