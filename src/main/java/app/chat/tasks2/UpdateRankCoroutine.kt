/*
 * Passes the optional rank unchanged to the view model's fetchGroup.
 */
package app.chat.tasks2

class UpdateRankCoroutine(
    private val viewModel: ChatMainViewModel,
    private val rank: Int?,
) {
    suspend fun invoke() {
        viewModel.fetchGroup(rank)
    }
}
