// Stand-in for the Play services task executors holder (com.google.android.gms.tasks TaskExecutors), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.work;

import java.util.concurrent.Executor;

public final class ContactUpdate {
    /** Runs each callback at once on the thread that completes the task. */
    public static final Executor executor = Runnable::run;

    private ContactUpdate() {
    }
}
