// Stand-in for androidx.media3.exoplayer.PlaylistTimeline, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package z0;

public class V_2 extends p0.c0_2 {
    /** timelines */
    public p0.c0_2[] A = new p0.c0_2[0];

    @Override
    public boolean q() {
        return A.length == 0;
    }
}
