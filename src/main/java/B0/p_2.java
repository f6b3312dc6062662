package B0;

import com.jalriren.chat.dating.messenger.view.ChatActivity;

import app.chat.tasks2.FocusedMessageListState;
import app.chat.tasks2.MessageListFlagState;

/**
 * Runs after the chat's message list was committed. Variant 25 (chat, MessageListFlagState): a
 * flagged list (a new message that must be seen) scrolls to the newest message. Variant 24
 * (FocusedMessageListState, chat): the list scrolls to the focused message.
 */
public final class p_2 implements Runnable {
    public final Object first;
    public final int variant;
    public final Object second;

    public p_2(Object first, int variant, Object second) {
        this.first = first;
        this.variant = variant;
        this.second = second;
    }

    @Override
    public final void run() {
        if (this.variant == 24) {
            FocusedMessageListState state = (FocusedMessageListState) this.first;
            ChatActivity chat = (ChatActivity) this.second;
            chat.binding.messageList.scrollToPosition(state.focusIndex);
            return;
        }
        ChatActivity chat = (ChatActivity) this.first;
        MessageListFlagState state = (MessageListFlagState) this.second;
        if (state.flagged) {
            chat.binding.messageList.scrollToPosition(chat.messageAdapter.getItemCount() - 1);
        }
    }
}
