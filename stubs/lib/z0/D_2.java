// Stand-in for androidx.media3.exoplayer.ExoPlayerImplInternal, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package z0;

public class D_2 {
}
