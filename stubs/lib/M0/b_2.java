// Stand-in for the bandwidth-meter listener of androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector, as R8 left it merged into app.dispatch.TimedEventTask; only the members the merged code names.
package M0;

public class b_2 {
    /** the analytics collector it reports to */
    public A0.l_2 b;
}
