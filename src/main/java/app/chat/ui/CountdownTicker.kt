/*
 * Counts down from the timer's timestamp in one-second steps, rewriting the dialog's message with
 * the formatted remaining time.
 */
package app.chat.ui

import app.util2.TimeFormatter
import app.chat.tasks2.MessageDeletedEvent
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.delay

/**
 * 倒计时：每秒递减剩余时间并更新对话框文本。
 */
class CountdownTicker(private val activity: ChatActivity, private val timer: MessageDeletedEvent) {
    suspend fun tick() {
        var remaining = this.timer.getTimestamp()
        // A start of 2500 shows 2500, 1500 and 500, then stops at -500 with no further update.
        // Zero or negative values show nothing.
        while (remaining > 0) {
            // The dialog is re-read on each tick. When it is null, the text is skipped but
            // counting goes on.
            val dialog = activity.dialog
            if (dialog != null) {
                val text = String.format(timer.getText(), TimeFormatter.format(remaining))
                dialog.setMessage(text)
            }
            delay(1000)
            remaining -= 1000
        }
    }
}
