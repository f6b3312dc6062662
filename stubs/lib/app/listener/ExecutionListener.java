// Stand-in for ML Kit's ModelResource executor wrapper (com.google.mlkit.common.sdkinternal zzr), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.listener;

import app.cancel.TaskTokenSource;
import app.model.ViewRef;
import app.work.SyncTask;

import java.util.concurrent.Executor;

/**
 * Runs work on the caller's executor. When the executor refuses it, the pending task is cancelled
 * (token already cancelled) or failed with the executor's exception.
 */
public final class ExecutionListener implements Executor {
    public final Executor executor;
    public final ViewRef token;
    public final TaskTokenSource tokenSource;
    public final SyncTask ticket;

    public ExecutionListener(Executor executor, ViewRef token, TaskTokenSource tokenSource, SyncTask ticket) {
        this.executor = executor;
        this.token = token;
        this.tokenSource = tokenSource;
        this.ticket = ticket;
    }

    @Override
    public void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (RuntimeException e) {
            if (token.isCancellationRequested()) {
                tokenSource.cancel();
            } else {
                ticket.setException(e);
            }
            throw e;
        }
    }
}
