/*
 * Joins the socket group keyed by the current contact's uid through ChatSocketHandler.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler

class ClearConversationCoroutine(private val chatViewModel: ChatViewModel) {

    suspend operator fun invoke() {
        val uid = chatViewModel.contact.uid

        ChatSocketHandler.joinGroup(uid)
    }
}
