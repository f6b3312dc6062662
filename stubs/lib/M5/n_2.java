// Stand-in for com.google.common.util.concurrent.ListenableFuture, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package M5;

public interface n_2<V> extends java.util.concurrent.Future<V> {
}
