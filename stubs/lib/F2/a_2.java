// stand-in for AXEmojiView internals (JitPack, not served): AXEmojiManager state (app context m, emoji provider l).
package F2;

import android.content.Context;

/**
 * Emoji manager state: the application context (m) and the installed emoji provider (l), whose
 * categories are b.
 */
public final class a_2 {
    public static Context m;
    public static a_2 l = new a_2();

    public H2.b_2[] b = new H2.b_2[0];
}
