// Stand-in for ML Kit's logger registry, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

public final class TaskDispatchers {
    private static final TaskDispatcher DISPATCHER = new TaskDispatcher();

    private TaskDispatchers() {
    }

    public static TaskDispatcher getDispatcher() {
        return DISPATCHER;
    }
}
