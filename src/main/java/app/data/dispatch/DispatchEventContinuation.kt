/*
 * Holds a repository, URI and input event, and invoking it forwards the URI and event to the
 * repository source's dispatchEvent.
 */
package app.data.dispatch

import android.net.Uri
import android.view.InputEvent

class DispatchEventContinuation(
    private val repository: DispatchRepository,
    private val uri: Uri,
    private val inputEvent: InputEvent,
) {
    suspend operator fun invoke() {
        repository.source.dispatchEvent(uri, inputEvent)
    }
}
