// Stand-in for AXEmojiView's emoji page state (AXEmojiLayout), as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package emoji;

import android.widget.EditText;

import emojilisteners.ChainListener;
import emojipopup.BaseEmoji;
import history.EmojiHistory;

public class EmojiState {
    public BaseEmoji variantPopup;
    public ChainListener listener;
    public EditText editText;
    public EmojiHistory history = new EmojiHistory();
    public Object recentManager;
}
