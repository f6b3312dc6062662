// Stand-in for the bandwidth-estimate event lambda of androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector, as R8 left it merged into app.dispatch.TimedEventTask; only the members the merged code names.
package A0;

public class j_2 {
    public final a_2 eventTime;
    public final int totalLoadTimeMs;
    public final long totalBytesLoaded;
    public final long bitrateEstimate;

    public j_2(a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        this.eventTime = eventTime;
        this.totalLoadTimeMs = totalLoadTimeMs;
        this.totalBytesLoaded = totalBytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }
}
