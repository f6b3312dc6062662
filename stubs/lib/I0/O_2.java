// Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaPeriod, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package I0;

public class O_2 {
    /** The source told about the timeline. */
    public interface Listener {
        /** onSourceInfoRefreshed(durationUs, isSeekable, isLive) */
        void t(long durationUs, boolean isSeekable, boolean isLive);
    }

    /** icyHeaders */
    public c1.b_2 L;
    /** seekMap */
    public Q0.A_2 S;
    /** durationUs */
    public long T;
    /** isLengthKnown */
    public boolean Z;
    /** isLive */
    public boolean U;
    /** dataType */
    public int V;
    /** listener */
    public Listener z;
    /** prepared */
    public boolean P;

    /** maybeFinishPrepare() */
    public void p() {
    }
}
