/*
 * Invoking it returns whatever the repository source's suspending fetch produces.
 */
package app.data.dispatch

class FetchContinuation(
    private val repository: DispatchRepository,
) {
    suspend operator fun invoke() = repository.source.fetch()
}
