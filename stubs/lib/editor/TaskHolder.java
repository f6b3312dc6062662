// Stand-in for a firebase-messaging internal that holds a TaskCompletionSource, as R8 left it merged into CompositeCallback (kind 18); only the members the merged code names.
package editor;

import tasks.Task;

public class TaskHolder {
    public final Source source = new Source();

    /** The completion side of a Task (TaskCompletionSource). */
    public static final class Source {
        public final Task task = new Task();

        public void complete(Object result) {
            task.trySetResult(result);
        }
    }
}
