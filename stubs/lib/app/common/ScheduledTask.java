// Stand-in for ML Kit's ModelResource call-after-load runnable (com.google.mlkit.common.sdkinternal zzq), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.common;

import app.cancel.TaskTokenSource;
import app.detector.DetectionResult;
import app.model.ViewRef;
import app.work.SyncTask;

import custom.labeler.ImageLabelerTask;

import java.util.concurrent.Callable;

/**
 * Loads the labeler's detector on first use, then runs the callable and completes the ticket
 * with its result. A cancelled token cancels instead; a failure completes the ticket with it.
 */
public final class ScheduledTask implements Runnable {
    public final ImageLabelerTask owner;
    public final ViewRef token;
    public final TaskTokenSource tokenSource;
    public final Callable callable;
    public final SyncTask ticket;

    public ScheduledTask(ImageLabelerTask owner, ViewRef token, TaskTokenSource tokenSource, Callable callable, SyncTask ticket) {
        this.owner = owner;
        this.token = token;
        this.tokenSource = tokenSource;
        this.callable = callable;
        this.ticket = ticket;
    }

    @Override
    public void run() {
        if (token.isCancellationRequested()) {
            tokenSource.cancel();
            return;
        }
        try {
            if (!owner.initialized.get()) {
                DetectionResult loaded = ImageLabelerTask.obtainDetector(owner, owner.options.source);
                if (!loaded.success && loaded.exception != null) {
                    throw loaded.exception;
                }
                owner.initialized.set(true);
            }
            if (token.isCancellationRequested()) {
                tokenSource.cancel();
                return;
            }
            Object result = callable.call();
            if (token.isCancellationRequested()) {
                tokenSource.cancel();
                return;
            }
            ticket.setResult(result);
        } catch (Exception e) {
            if (token.isCancellationRequested()) {
                tokenSource.cancel();
            } else {
                ticket.setException(e);
            }
        }
    }
}
