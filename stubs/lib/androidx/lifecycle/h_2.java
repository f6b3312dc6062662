// Stand-in for androidx.lifecycle.DispatchQueue, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public class h_2 {
    /** queue */
    public final Queue<Runnable> d = new ArrayDeque<>();

    /** drainQueue() */
    public void a() {
        Runnable next;
        while ((next = d.poll()) != null) {
            next.run();
        }
    }
}
