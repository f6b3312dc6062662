// Stand-in for androidx.media3.common.Timeline.Period, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package p0;

public class Z_2 {
    /** positionInWindowUs */
    public long x;
}
