// Stand-in for androidx.media3.common.Timeline, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package p0;

public abstract class c0_2 {
    /** isEmpty() */
    public abstract boolean q();

    /** getPeriodByUid(uid, period): fills period and returns it. */
    public Z_2 h(Object uid, Z_2 period) {
        return period;
    }
}
