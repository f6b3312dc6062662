/*
 * Deletes the locally stored message whose uid is the first event argument, under the shared
 * session lock; unknown uids and errors are ignored.
 */
package app.chat.messages

import app.util2.MessageDao
import kotlinx.coroutines.sync.withLock
import app.chat.messages.ChatSocketHandler.sessionLock

suspend fun deleteMessage(args: Array<Any>) {
    sessionLock.withLock {
        try {
            val messageUid = args[0].toString()
            val message = MessageDao.findByUid(messageUid)

            if (message != null) {
                MessageDao.delete(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
