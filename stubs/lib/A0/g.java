// Stand-in for an event lambda of androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package A0;

public class g {
    public final a_2 eventTime;
    public final String value;
    /** kind: the merged class's variant number. */
    public final int kind;

    public g(a_2 eventTime, String value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
