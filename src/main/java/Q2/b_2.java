package Q2;

import com.aghajari.emojiview.listener.PopupListener;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

/**
 * Popup listener of the chat's emoji popup (variant 17): while the emoji panel is shown, the emoji
 * button is in its selected state, so its icon can show the way back to the keyboard.
 */
public final class b_2 implements PopupListener {
    public final ChatActivity chat;
    public final AXEmojiPopupLayout popupLayout;
    public final int variant;
    public final boolean flag;
    public Object c;

    public b_2(ChatActivity chat, AXEmojiPopupLayout popupLayout, int variant, boolean flag) {
        this.chat = chat;
        this.popupLayout = popupLayout;
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public void onShow() {
        this.chat.binding.emojiButton.setSelected(true);
    }

    @Override
    public void onDismiss() {
        this.chat.binding.emojiButton.setSelected(false);
    }

    @Override
    public void onKeyboardOpened(int height) {
        this.chat.binding.emojiButton.setSelected(false);
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void onViewHeightChanged(int height) {
    }
}
