package app.chat.ui;

import android.view.View;

import com.jalriren.chat.dating.messenger.view.ChatActivity;

/**
 * Start and end actions of the input bar button animations (ChatInputWatcher). Indexes 0-5 slide
 * the attach, emoji and photo buttons out (start, end per button); 6-11 bring them back in the same
 * order. A button stops taking clicks as it starts to fade and is removed from the layout when the
 * fade ends; coming back, it is laid out first and takes clicks again once fully shown.
 */
public final class ChatAnimationAction implements Runnable {
    public final ChatActivity activity;
    public final int index;

    public ChatAnimationAction(ChatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        View button;
        switch (this.index % 6) {
            case 0:
            case 1:
                button = this.activity.binding.attachButton;
                break;
            case 2:
            case 3:
                button = this.activity.binding.emojiButton;
                break;
            default:
                button = this.activity.binding.photoButton;
                break;
        }
        boolean start = this.index % 2 == 0;
        if (this.index < 6) {
            if (start) {
                button.setClickable(false);
            } else {
                button.setVisibility(View.GONE);
            }
        } else {
            if (start) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setClickable(true);
            }
        }
    }
}
