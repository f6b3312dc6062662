// Stand-in for the ForwardingSeekMap of androidx.media3.exoplayer.source.ProgressiveMediaPeriod, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package I0;

public class K_2 implements Q0.A_2 {
    private final O_2 period;
    private final Q0.A_2 seekMap;

    public K_2(O_2 period, Q0.A_2 seekMap) {
        this.period = period;
        this.seekMap = seekMap;
    }

    /** The period's duration replaces the unknown one. */
    @Override
    public long i() {
        return period.T;
    }

    @Override
    public boolean g() {
        return seekMap.g();
    }
}
