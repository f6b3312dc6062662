// Stand-in for androidx.work.ListenableWorker.Result.Retry, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package a2;

public class n_2 {
}
