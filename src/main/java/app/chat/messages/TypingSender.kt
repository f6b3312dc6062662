/*
 * Sends one typing event over the chat socket while holding the shared session lock. send reads
 * the typing mode, delay, interval and repeat values from PrefsHolder. It emits them as a "typing"
 * event after uid, followed by typingType and extraInfo.
 */
package app.chat.messages

import com.jalriren.chat.dating.messenger.App
import app.util2.AppContextHolder
import app.util2.PrefsHolder
import kotlinx.coroutines.sync.withLock

class TypingSender(
    private val uid: String,
    private val typingType: Int,
    private val extraInfo: String
) {
    suspend fun send() {
        ChatSocketHandler.session.withLock {
            try {
                val context = App.appContext

                // The mode is sent as a Byte.
                val modePref = PrefsHolder.getTypingMode(AppContextHolder.get()).toByte()
                val delay = PrefsHolder.getTypingDelay()
                val interval = PrefsHolder.getTypingInterval()
                val duration = PrefsHolder.getTypingRepeat()

                val emitter = ChatSocketHandler.emitter
                // With no emitter nothing is sent; an exception from reading settings or emitting
                // is printed and not rethrown.
                if (emitter != null) {
                    emitter.emit(
                        "typing",
                        uid,
                        modePref,
                        delay,
                        interval,
                        duration,
                        typingType,
                        extraInfo
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
