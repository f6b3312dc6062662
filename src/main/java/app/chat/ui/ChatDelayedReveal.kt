/*
 * Waits 400 ms, then reveals the chat only if flagH is unset.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.delay

/**
 * 延迟 400 毫秒后，若 flagH 未置位，则置位 flagI 并调用 setRevealState(true)。
 */
class ChatDelayedReveal(private val activity: ChatActivity) {
    suspend fun reveal() {
        delay(400)
        // flagH is read after the delay, so setting it during the wait cancels the reveal.
        if (!activity.flagH) {
            activity.flagI = true
            activity.setRevealState(true)
        }
    }
}
