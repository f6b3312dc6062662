package app.chat.ui

import com.jalriren.chat.dating.messenger.view.ChatActivity

/**
 * Run once by the chat's SpeedyLinearLayoutManager when a smooth scroll ends (its argument is the
 * scroller). The only kind, 4, ends a jump to a message (ChatSuspendLambda 0): the adapter leaves jump mode
 * and the layout manager goes back to normal-speed scrolling.
 */
class ChatActivityCallback(val activity: ChatActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(scroller: Any?) {
        activity.messageAdapter.jumpMode = false
        activity.layoutManager?.smoothScrollEnabled = false
    }
}
