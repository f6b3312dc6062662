// Stand-in for an event lambda of androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package A0;

public class g {
    public final a_2 eventTime;
    public final String value;
    /** kind: the merged class's variant number. */
    public final int kind;

    /** The two times of the timed variants (app.dispatch.TimedEventTask, TimedTaskRunnable). */
    public final long[] times;

    public g(a_2 eventTime, String value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
        this.times = null;
    }

    public g(a_2 eventTime, String value, long first, long second) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = 0;
        this.times = new long[] {first, second};
    }

    public g(a_2 eventTime, int index, long first, long second) {
        this.eventTime = eventTime;
        this.value = null;
        this.kind = index;
        this.times = new long[] {first, second};
    }
}
