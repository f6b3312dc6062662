// Stand-in for androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package B0;

public class S_2 {
}
