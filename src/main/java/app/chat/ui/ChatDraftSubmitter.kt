/*
 * Waits 400 ms, then passes -4 and the draft text to loadGroupMembers.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.delay

/**
 * 延迟 400 毫秒后以 -4 和文本（空串视为 null）调用视图模型。
 */
class ChatDraftSubmitter(private val activity: ChatActivity, private val text: String?) {
    suspend fun submit() {
        delay(400)
        val viewModel = activity.viewModel
        // Only empty text becomes null: "" gives null, "hi" stays "hi", and null stays null.
        val content = if (text != null && text.isEmpty()) null else text
        viewModel.loadGroupMembers(-4, content)
    }
}
