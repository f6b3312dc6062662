/*
 * Reloads a chat: user contacts reload a page without first-load handling, and other contacts
 * refetch using the given uid and name.
 */
package app.chat.tasks2

class ContactRefreshTask(
    private val viewModel: ChatViewModel,
    private val uid: String,
    private val name: String
) {
    suspend fun run() {
        if (viewModel.contact.isUser) {
            viewModel.loadMessagePage(false)
        } else {
            viewModel.fetchMessages(uid, name)
        }
    }
}
