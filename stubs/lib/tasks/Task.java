// Stand-in for the Play services Task (com.google.android.gms.tasks.zzw), as R8 left it merged into CompositeCallback; only the members the merged code names.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
    private final List<CompleteListener> listeners = new ArrayList<>();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeTaskException(exception);
            }
            return result;
        }
    }

    /** Calls the listener at once when the task is complete, otherwise when it completes. */
    public Task addOnCompleteListener(CompleteListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** Completes the task with a result (at most once) and calls the waiting listeners. */
    public boolean trySetResult(Object value) {
        return finish(value, null);
    }

    /** Completes the task with a failure (at most once) and calls the waiting listeners. */
    public boolean trySetException(Exception e) {
        return finish(null, e);
    }

    private boolean finish(Object value, Exception e) {
        List<CompleteListener> waiting;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener listener : waiting) {
            listener.onComplete(this);
        }
        return true;
    }
}
