/*
 * Polls the layout every 10 ms for up to one second. The callback fires exactly once: either when
 * the list bottom passes 90% of the root bottom, or when time runs out.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.delay

/**
 * 每 10 毫秒检查一次消息列表底部是否超过根布局底部的 90%，命中或等满 1 秒后调用回调。
 */
class ChatScrollWatcher(private val activity: ChatActivity, private var callback: () -> Unit?) {

    suspend fun watch() {
        var elapsed = 0
        while (elapsed < 1000) {
            val listBottom = activity.binding.messageList.bottom.toFloat()
            val rootBottom = activity.binding.root.bottom.toFloat()
            // A list bottom of 950 over a root bottom of 1000 gives 0.95, which fires at once. A
            // zero root bottom with a positive list bottom gives Infinity, which also fires.
            if (listBottom / rootBottom > 0.9) {
                this.callback()
                return
            }
            delay(10)
            elapsed += 10
            // After 100 polls, elapsed reaches 1000, the callback runs, and the loop ends.
            if (elapsed >= 1000) {
                this.callback()
            }
        }
    }
}
