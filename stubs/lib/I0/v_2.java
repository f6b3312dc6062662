// Stand-in for androidx.media3.exoplayer.source.MediaLoadData, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package I0;

public class v_2 {
}
