package app.chat.ui

import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.ChatActivity

/**
 * Outcome handlers of the gallery permission request made from the chat (ChatActionLambda 6):
 * 13 denied and 14 denied for good tell the user that media can only be sent with the
 * permission; any other index (15, granted) opens the media picker like ChatActionLambda 5.
 */
class ChatActivityAction(val activity: ChatActivity, val index: Int) : () -> Unit {

    override fun invoke() {
        when (index) {
            13, 14 -> activity.showToastResource(R.string.permission_cancel_message)
            else -> ChatActionLambda(activity, 5).invoke()
        }
    }
}
