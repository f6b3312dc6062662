// stand-in for AXEmojiView internals (JitPack, not served): one emoji category (icon and emoji list).
package H2;

import java.util.ArrayList;
import java.util.List;

/**
 * An emoji category: its tab icon and its emoji.
 */
public final class b_2 {
    public int icon;
    public List<String> emojis = new ArrayList<>();
}
