// Stand-in for androidx.media3.exoplayer.source.MediaSource.MediaPeriodId, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package I0;

public class z_2 {
    /** periodUid */
    public Object a;
    /** adGroupIndex */
    public int adGroupIndex = -1;

    /** isAd() */
    public boolean b() {
        return adGroupIndex != -1;
    }
}
