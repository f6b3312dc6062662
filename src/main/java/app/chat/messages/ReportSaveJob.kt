/*
 * Parses a ReportMessage from JSON in the first argument and emits it as a ReportSaveAction while
 * holding the shared mutex.
 */
package app.chat.messages

import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.model.entity.ReportMessage

class ReportSaveJob(private val inputArgs: Array<Any>) {
    suspend operator fun invoke() {
        val session = ChatSocketHandler.mutex
        session.lock()
        try {
            // Malformed JSON throws, is caught below, and nothing is emitted.
            val newMessage = Gson().fromJson(inputArgs[0].toString(), ReportMessage::class.java) as ReportMessage
            ChatSocketHandler.messageEvents.emit(ReportSaveAction(newMessage))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            session.unlock(null)
        }
    }
}
