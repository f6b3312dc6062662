// Stand-in for the Play services CancellationTokenSource, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.cancel;

import app.model.ViewRef;
import app.work.ContactUpdate2;

public final class TaskTokenSource {
    public final Object viewRef = new ViewRef();

    /** kind: the merged class's variant number; this stand-in has only the token-source variant. */
    public TaskTokenSource(int kind) {
    }

    /** Requests cancellation on the token. */
    public void cancel() {
        ((ContactUpdate2) ((ViewRef) viewRef).task).cancel();
    }
}
