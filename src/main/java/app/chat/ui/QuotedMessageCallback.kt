package app.chat.ui

import com.jalriren.chat.dating.messenger.view.ChatActivity

/**
 * Close action of the quote bar over the chat input. Variant 9 ends a reply; variant 1 ends an
 * edit, which also empties the input that held the edited text.
 */
class QuotedMessageCallback(private val activity: ChatActivity, private val variant: Int) : () -> Unit {
    override fun invoke() {
        if (variant == 1) {
            activity.viewModel.editingMessage = null
            activity.binding.messageInput.setText("")
        } else {
            activity.viewModel.replyMessage = null
        }
    }
}
