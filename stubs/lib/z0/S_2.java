// Stand-in for androidx.media3.exoplayer.PlaybackInfo, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package z0;

public class S_2 {
    /** timeline */
    public p0.c0_2 a;
    /** periodId */
    public I0.z_2 b;
    /** requestedContentPositionUs */
    public long d;
    /** positionUs */
    public long r;
}
