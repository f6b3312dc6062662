// Stand-in for androidx.media3.common.VideoSize, as R8 left it merged into app.dispatch.EventDispatcher; only the members the merged code names.
package p0;

public class n0_2 {
}
