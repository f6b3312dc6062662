// Stand-in for androidx.media3.exoplayer.audio.MediaCodecAudioRenderer, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package B0;

public class U_2 {
    /** eventDispatcher */
    public app.dispatch.EventDispatcher a1;
}
