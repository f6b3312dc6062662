// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl.MediaSourceHolderSnapshot, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package z0;

public class w_2 {
    /** timeline */
    public p0.c0_2 b;
}
