// Stand-in for an event lambda of androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package A0;

public class b_2 {
    public final a_2 eventTime;
    public final Object first;
    public final Object second;
    /** kind: the merged class's variant number. */
    public final int kind;

    public b_2(a_2 eventTime, Object first, Object second, int kind) {
        this.eventTime = eventTime;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public b_2(a_2 eventTime, Object first, int kind) {
        this(eventTime, first, null, kind);
    }

    /** The position event of app.dispatch.PositionTask. */
    public b_2(a_2 eventTime, long position) {
        this(eventTime, position, null, 0);
    }

    /** The named timing event of app.dispatch.TimedTaskRunnable (name, then the two times). */
    public b_2(a_2 eventTime, Object name, long first, long second) {
        this(eventTime, name, new long[] {first, second}, 0);
    }
}
