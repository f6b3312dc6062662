// Stand-in for the Play services TaskCompletionSource, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.work;

import app.model.ViewRef;

/**
 * Owns one task and completes it. A cancellation requested on the token cancels the task.
 */
public final class SyncTask {
    public final ContactUpdate2 task = new ContactUpdate2();

    public SyncTask(ViewRef token) {
        ((ContactUpdate2) token.task).onComplete(ContactUpdate.executor, cancelled -> task.cancel());
    }

    public boolean setResult(Object result) {
        return task.setResult(result);
    }

    public boolean setException(Exception e) {
        return task.setException(e);
    }
}
