/*
 * Prepares an outgoing message under the chat view model's scope lock. In edit mode, the given
 * message takes the edited message's identity and reply fields plus the current style preferences,
 * and is marked edited. Otherwise the result of sendMessage is used. Either way, deliverMessage
 * receives the final message and edit mode is then cleared.
 */
package app.chat.tasks2

import app.util2.AppContextHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Message

class MessagePreparer(
    private val repository: ChatViewModel,
    private val message: Message
) {
    suspend fun run() {
        repository.scope.lock()
        try {
            val targetObj = repository.editingMessage
            // When editing, the message takes over the edited message's uid, sender and reply data
            val finalMessage: Message = if (targetObj != null) {
                message.apply {
                    // A null uid on the edited message becomes an empty string.
                    uid = targetObj.uid ?: ""
                    receiverUid = repository.contact.uid
                    // When the edited message has no sender, the current user is used.
                    sender = repository.editingMessage?.sender ?: repository.currUser.user
                    font = PrefsHolder.getFont(AppContextHolder.get()).toByte()
                    textColor = PrefsHolder.getTextColor()
                    bubbleColorStart = PrefsHolder.getBubbleColorStart()
                    bubbleColorEnd = PrefsHolder.getBubbleColorEnd()
                    replyUid = repository.editingMessage?.replyUid
                    replyType = repository.editingMessage?.replyType
                    replyName = repository.editingMessage?.replyName
                    replyText = repository.editingMessage?.replyText
                    replyMedia = repository.editingMessage?.replyMedia
                    replyFont = repository.editingMessage?.replyFont
                    replySenderUid = repository.editingMessage?.replySenderUid
                    edited = true
                }
            } else {
                repository.sendMessage(message)
            }
            repository.deliverMessage(finalMessage)
            // Edit mode is cleared only after deliverMessage returns; if delivery throws,
            // editingMessage stays set because only the unlock is in finally.
            repository.editingMessage = null
        } finally {
            repository.scope.unlock()
        }
    }


}
