// Stand-in for a media3 value source read through d(), as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package s0;

public interface q_2 {
    int d();
}
