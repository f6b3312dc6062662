// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener, as R8 left it merged into app.dispatch.EventDispatcher; only the members the merged code names.
package z0;

public class u_2 {
    /** the player */
    public x_2 a;
}
