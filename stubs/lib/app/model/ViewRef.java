// Stand-in for the Play services CancellationToken (com.google.android.gms.tasks zzb), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.model;

import app.work.ContactUpdate2;

/**
 * Cancellation token: its task is cancelled when cancellation is requested.
 */
public final class ViewRef {
    public final Object task = new ContactUpdate2();

    public ViewRef() {
    }

    public boolean isCancellationRequested() {
        return ((ContactUpdate2) task).isCancelled();
    }
}
