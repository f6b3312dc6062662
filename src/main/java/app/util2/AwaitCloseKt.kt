package app.util2

import actions.ChatRetryAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends the coroutine until the channel of this [ProducerScope] is closed, then invokes [w].
 * [w] is also invoked when the wait is cancelled or fails.
 *
 * Must be called from the producer's own coroutine context.
 */
public suspend fun ProducerScope<*>.awaitClose2(w: ChatRetryAction) {
    if (kotlin.coroutines.coroutineContext[Job] !== this) throw IllegalStateException(
        "awaitClose() can only be invoked from the producer context")
    try{
        suspendCancellableCoroutine { cont ->
            invokeOnClose { cont.resume(Unit) }
        }}finally {
            w.invoke()
    }

}
