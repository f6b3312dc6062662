// Stand-in for com.google.firebase.concurrent.DelegatingScheduledFuture completer, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package U5;

public class i_2 extends java.util.concurrent.CompletableFuture<Object> {
    /** set(value) */
    public boolean i(Object value) {
        return complete(value);
    }

    /** setException(exception) */
    public boolean j(Throwable exception) {
        return completeExceptionally(exception);
    }
}
