// Stand-in for WorkManager's internal SettableFuture, merged by R8 into MultiLambda (kind 3) and DispatchTask; only the members the merged branches name.
package l2;

import java.util.concurrent.CompletableFuture;

public class j_2 extends CompletableFuture<Object> {
    /** set(value) */
    public boolean j(Object value) {
        return complete(value);
    }

    /** setException(throwable) */
    public boolean k(Throwable throwable) {
        return completeExceptionally(throwable);
    }

    /** setFuture(value): completes this future with the other future's outcome. */
    public boolean l(Object value) {
        if (value instanceof CompletableFuture) {
            ((CompletableFuture<?>) value).whenComplete((v, t) -> {
                if (t != null) completeExceptionally(t); else complete(v);
            });
            return true;
        }
        return complete(value);
    }
}
