// Stand-in for a media3 int consumer, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package M0;

public interface e_2 {
    void a(int value);
}
