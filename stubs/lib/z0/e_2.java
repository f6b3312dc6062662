// Stand-in for androidx.media3.exoplayer.DecoderCounters, as R8 left it merged into app.dispatch.EventDispatcher; only the members the merged code names.
package z0;

public class e_2 {
}
