// Stand-in for androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package app.dispatch;

public class t_2 {
    /** listener */
    public z0.u_2 c;
}
