// Stand-in for FirebaseInstallations, as R8 left it merged into CompositeCallback (kind 6); only the members the merged code names.
package installations;

import java.util.UUID;

import tasks.Task;

public class Installations implements InstallationsApi {
    public static final Object lock = new Object();
    private static String id;

    /** The installation id: one random id for the life of the process, delivered as a completed task. */
    public Task getId() {
        String value;
        synchronized (lock) {
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            value = id;
        }
        Task task = new Task();
        task.trySetResult(value);
        return task;
    }
}
