// Stand-in for CallbackToFutureAdapter.Completer (androidx.concurrent.futures), as R8 left it merged into app.chat.tasks.TaskContinuation; only the members the merged code names.
package futures;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Completes one future. attempted records that a result was offered; owner (the tag), future and
 * cancelListener (the cancellation future) are cleared once the future has been completed.
 */
public final class ProfileFragment {
    public Object owner;
    public ContactUpdate future;
    public ResolvableFuture<Void> cancelListener;
    public boolean attempted;
}
