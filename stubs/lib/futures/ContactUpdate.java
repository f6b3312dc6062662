// Stand-in for CallbackToFutureAdapter.SafeFuture (androidx.concurrent.futures), as R8 left it merged into app.chat.tasks.TaskContinuation; only the members the merged code names.
package futures;

import androidx.concurrent.futures.ResolvableFuture;

/** The future handed out for a callback; delegate holds its outcome. */
public final class ContactUpdate {
    public final ResolvableFuture<Object> delegate = ResolvableFuture.create();
}
