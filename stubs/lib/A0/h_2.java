// Stand-in for the video-size event lambda of androidx.media3.exoplayer.ExoPlayerImpl, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package A0;

public class h_2 {
    public final p0.n0_2 videoSize;

    public h_2(p0.n0_2 videoSize) {
        this.videoSize = videoSize;
    }
}
