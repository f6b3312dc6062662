/*
 * Groups a labeler task factory, its task options and the dispatcher fetched at construction, so
 * they travel together as one unit.
 */
package custom.labeler;

import app.util2.TaskDispatcher;
import app.util2.TaskDispatchers;

public final class LabelerComponent {
    public final LabelerTaskFactory taskFactory;
    public final app.common.TaskOptions options;
    public final TaskDispatcher taskRunner;

    public LabelerComponent(LabelerTaskFactory taskFactory, app.common.TaskOptions options) {
        TaskDispatcher taskRunner = TaskDispatchers.getDispatcher();
        this.taskFactory = taskFactory;
        this.options = options;
        this.taskRunner = taskRunner;
    }
}
