// Stand-in for AXEmojiView's recent-emoji store, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package recents;

import java.util.ArrayList;
import java.util.HashMap;

public final class EmojiCache {
    /** Use count per base emoji unicode. */
    public static final HashMap usageCounts = new HashMap();
    /** Recent emojis in display order. */
    public static final ArrayList recentEmojis = new ArrayList();
    /** Cap of the recents list; zero or below means unset. */
    public static int maxRecents;

    private EmojiCache() {
    }
}
