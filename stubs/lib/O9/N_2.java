// Stand-in for retrofit2.Response, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package O9;

public class N_2 {
}
