// Stand-in for androidx.work.impl.utils.futures.AbstractFuture.Cancellation, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package l2;

public final class a_2 {
}
