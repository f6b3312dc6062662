// Stand-in for androidx.media3.common.Format, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package p0;

public class r_2 {
}
