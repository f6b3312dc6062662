// Stand-in for the Play services task implementation (com.google.android.gms.tasks zzw), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.work;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that completes once: with a result, with an exception or cancelled. Listeners added
 * before completion run on their executor when it completes; listeners added later run at once.
 */
public final class ContactUpdate2 {

    /** Called with the task once it has completed. */
    public interface Listener {
        void onComplete(ContactUpdate2 task);
    }

    private final Object lock = new Object();
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private boolean cancelled;
    private Object result;
    private Exception exception;

    public ContactUpdate2() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !cancelled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (cancelled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Completes the task with a null result; false when it had already completed. */
    public boolean complete() {
        return setResult(null);
    }

    public boolean setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        notifyListeners();
        return true;
    }

    public boolean setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
        return true;
    }

    /** Cancels the task; false when it had already completed. */
    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
        }
        notifyListeners();
        return true;
    }

    public ContactUpdate2 onComplete(Executor executor, Listener listener) {
        boolean runNow;
        synchronized (lock) {
            runNow = complete;
            if (!runNow) {
                listeners.add(new Object[]{executor, listener});
            }
        }
        if (runNow) {
            executor.execute(() -> listener.onComplete(this));
        }
        return this;
    }

    private void notifyListeners() {
        List<Object[]> pending;
        synchronized (lock) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : pending) {
            Listener listener = (Listener) entry[1];
            ((Executor) entry[0]).execute(() -> listener.onComplete(this));
        }
    }
}
