/*
 * Wipes every stored contact, message and message count, restores the message font and colour
 * preferences, and clears all notifications, then tells listeners. Listeners get an empty Contact
 * through contactListRepository and the input message uid on "messageReceived".
 */
package app.chat.messages

import android.app.NotificationManager
import android.content.Context
import androidx.preference.PreferenceManager
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import kotlinx.coroutines.sync.withLock

/**
 * Clears contacts, messages and counts and resets display settings, holding ChatSocketHandler.session so
 * it cannot interleave with SaveIncomingMessage.
 */
class ResetAppData(private val inputMessage: Message) {

    suspend fun reset() {
        val mutex = ChatSocketHandler.session

        mutex.withLock {
            try {
                // All three boxes are emptied before any event is emitted, so observers reacting
                // to the update see the cleared store.
                ObjectBoxHolder.store.boxFor(Contact::class.java).removeAll()
                ObjectBoxHolder.store.boxFor(Message::class.java).removeAll()
                ObjectBoxHolder.store.boxFor(MessageCount::class.java).removeAll()

                val ctx = AppContextHolder.get()
                val p = PreferenceManager.getDefaultSharedPreferences(ctx)
                p.edit().putString("pref_message_font", "0").apply()

                val prefs = PrefsHolder.prefs
                val editor = prefs.edit()
                // All three colour keys get the same -100 value in one editor and are applied
                // together.
                editor.putInt("messageTextColor", -100)
                editor.putInt("messageBubbleStartColor", -100)
                editor.putInt("messageBubbleEndColor", -100)
                editor.apply()

                val nm = AppContextHolder.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nm.cancelAll()

                val contact = Contact()

                // A fresh, unsaved Contact is emitted with the flag false, whereas
                // SaveIncomingMessage sends the saved contact with true.
                val contactUpdate = ContactUpdate2(contact, false)

                val contactRepository = ChatSocketHandler.contactListRepository
                contactRepository.emit(contactUpdate)

                val eventEmitter = ChatSocketHandler.eventEmitter
                eventEmitter?.emit("messageReceived", inputMessage.uid)
            } catch (e: Exception) {
                e.printStackTrace()

                // The event is also sent on failure, so whoever waits for this uid still receives
                // it even if the wipe stopped partway.
                val eventEmitter = ChatSocketHandler.eventEmitter
                eventEmitter?.emit("messageReceived", inputMessage.uid)
            }
        }
    }
}
