// stand-in for AXEmojiView internals (JitPack, not served): per-emoji variant (skin tone) cache.
package M2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the variant (skin tone) last chosen for each base emoji.
 */
public final class b_2 {
    public final Context context;
    public final Map<String, String> variants = new HashMap<>();

    public b_2(Context context) {
        this.context = context;
    }
}
