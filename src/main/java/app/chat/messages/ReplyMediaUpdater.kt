/*
 * Rewrites the reply preview of messages that reply to one message, under the shared session lock.
 * Each reply whose replyMedia is a file URL is pointed at a .png path built from the message's
 * mediaPath, and a MessageAckEvent is emitted for it.
 */
package app.chat.messages

import android.webkit.URLUtil
import com.jalriren.chat.dating.messenger.model.entity.Message
import app.util2.MessageDao
import app.util2.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock

class ReplyMediaUpdater(
    private val message: Message
) {
    suspend fun update() {
        ChatSocketHandler.session.withLock {
            val replies = MessageDao.findReplies(message)
            val iterator = replies.iterator()
            var hasUpdates = false
            while (iterator.hasNext()) {
                val reply = iterator.next()
                if (URLUtil.isFileUrl(reply.replyMedia)) {
                    // For example, "/x/clip.mp4" becomes "/x/clip.png"; a path without a dot keeps
                    // its whole text, plus ".png".
                    val thumbName = message.mediaPath.substringBeforeLast(".") + ".png"
                    reply.replyMedia = thumbName
                    ChatSocketHandler.messageChannel.emit(MessageAckEvent(reply))
                    hasUpdates = true
                }
            }
            // All replies are saved in one put, and only if at least one changed.
            if (hasUpdates) {
                ObjectBoxHolder.store.boxFor(Message::class.java).put(replies)
            }
        }
    }
}
