package app.chat.ui;

import android.view.KeyEvent;
import android.view.View;

import com.aghajari.emojiview.listener.OnFooterItemClicked;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

/**
 * Footer of the chat's emoji pager: the right icon is backspace for the message input, the left
 * one goes back to the keyboard.
 */
public final class FooterClickListener implements OnFooterItemClicked {
    public final ChatActivity chat;

    public FooterClickListener(ChatActivity chat) {
        this.chat = chat;
    }

    @Override
    public final void onClick(View view, boolean leftIcon) {
        if (leftIcon) {
            this.chat.binding.emojiPopupLayout.openKeyboard();
        } else {
            this.chat.binding.messageInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }
}
