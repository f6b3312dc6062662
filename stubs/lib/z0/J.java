// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl (its analytics-collector holder), as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package z0;

public class J {
    /** analyticsCollector */
    public A0.l_2 c;
}
