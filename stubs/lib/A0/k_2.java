// Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.MediaPeriodQueueTracker, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package A0;

public class k_2 {
    /** period */
    public Object b;
    /** mediaPeriodQueue */
    public Object c;
    /** currentPlayerMediaPeriod */
    public Object e;
    /** playingMediaPeriod */
    public Object f;
    /** readingMediaPeriod */
    public I0.z_2 g_2;

    /** findCurrentPlayerMediaPeriodInQueue(player, queue, playingPeriod, period) */
    public static I0.z_2 k(p0.T_2 player, com.google.common.collect.ImmutableList queue, I0.z_2 playingPeriod, p0.Z_2 period) {
        return playingPeriod;
    }

    /** updateMediaPeriodTimelines(timeline) */
    public void z(p0.c0_2 timeline) {
    }
}
