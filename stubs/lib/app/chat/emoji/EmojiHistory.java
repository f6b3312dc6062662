// stand-in for AXEmojiView internals (JitPack, not served): recently used emoji.
package app.chat.emoji;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji used most recently, newest first.
 */
public final class EmojiHistory {
    public final Context context;
    public final List<String> recent = new ArrayList<>();

    public EmojiHistory(Context context) {
        this.context = context;
    }
}
