// Stand-in for androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher (one listener entry), as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package A0;

public class t_2 {
    /** windowIndex */
    public int c;
    /** mediaPeriodId */
    public Object w;
}
