// Stand-in for androidx.media3.exoplayer.DecoderReuseEvaluation, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package z0;

public class f_2 {
}
