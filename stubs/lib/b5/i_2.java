// Stand-in for com.google.android.gms.tasks.TaskCompletionSource, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package b5;

public class i_2 {
    private final java.util.concurrent.CompletableFuture<Object> task = new java.util.concurrent.CompletableFuture<>();

    /** setException(exception) */
    public void a(Exception exception) {
        task.completeExceptionally(exception);
    }

    /** setResult(result) */
    public void b(Object result) {
        task.complete(result);
    }
}
