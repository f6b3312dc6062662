// Stand-in for kotlinx-coroutines-android's HandlerContext (kotlinx.coroutines.android), as R8 left it merged into app.chat.tasks.TaskContinuation; only the members the merged code names.
package app.chat.handler;

import android.os.Handler;

/** A dispatcher posting to handler; a cancelled delay removes its runnable from handler. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
