/*
 * Leaves the socket group keyed by the current contact's uid.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler

class LeaveChatCoroutine(private val chatViewModel: ChatViewModel) {

    suspend operator fun invoke() {
        val uid = chatViewModel.contact.uid

        ChatSocketHandler.leaveGroup(uid)
    }
}
