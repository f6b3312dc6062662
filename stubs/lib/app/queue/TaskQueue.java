// Stand-in for ML Kit's TaskQueue (com.google.mlkit.common.sdkinternal), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.queue;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another, each on the executor it was submitted with.
 */
public final class TaskQueue {
    private final Object lock = new Object();
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private boolean running;

    /** kind, flag: the merged class's constructor arguments; the queue itself needs none. */
    public TaskQueue(int kind, boolean flag) {
    }

    public void submit(Runnable task, Executor executor) {
        synchronized (lock) {
            pending.add(new Object[]{task, executor});
            if (running) {
                return;
            }
            running = true;
        }
        runNext();
    }

    private void runNext() {
        Object[] next;
        synchronized (lock) {
            next = pending.poll();
            if (next == null) {
                running = false;
                return;
            }
        }
        Runnable task = (Runnable) next[0];
        try {
            ((Executor) next[1]).execute(() -> {
                try {
                    task.run();
                } finally {
                    runNext();
                }
            });
        } catch (RuntimeException e) {
            // The executor refused the task: go on with the next one.
            runNext();
        }
    }
}
