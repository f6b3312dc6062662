// Stand-in for AXEmojiView's variant history, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package history;

import java.util.ArrayList;
import java.util.List;

/** The last variant chosen per base emoji. */
public class EmojiHistory {
    public final List recentList = new ArrayList();
}
