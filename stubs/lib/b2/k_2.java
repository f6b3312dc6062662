// Stand-in for androidx.work.impl.StartStopToken, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package b2;

public class k_2 {
}
