/*
 * Holds a repository and URI, and invoking it calls dispatchUri on the source.
 */
package app.data.dispatch

import android.net.Uri

class DispatchUriContinuation(
    private val repository: DispatchRepository,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        repository.source.dispatchUri(uri)
    }
}
