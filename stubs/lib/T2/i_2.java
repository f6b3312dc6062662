// Stand-in for androidx.media3.exoplayer.audio.MediaCodecAudioRenderer.AudioSinkListener, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package T2;

public class i_2 {
    /** the renderer */
    public Object a;
}
