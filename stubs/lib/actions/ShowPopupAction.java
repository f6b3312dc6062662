// Stand-in for the AXEmojiView variant popup's post-show runnable, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package actions;

import android.view.View;

import emojimodel.EmojiNode;
import emojipopup.BaseEmoji;

/** Posted after the centered variant popup is shown: redraws its grid once the popup is laid out. */
public final class ShowPopupAction implements Runnable {
    public final BaseEmoji popup;
    public final EmojiNode emoji;
    public final int[] location;
    public final View anchor;
    public final int kind;

    public ShowPopupAction(BaseEmoji popup, EmojiNode emoji, int[] location, View anchor, int kind) {
        this.popup = popup;
        this.emoji = emoji;
        this.location = location;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (popup.showing && popup.variantsView != null) {
            popup.variantsView.invalidate();
        }
    }
}
