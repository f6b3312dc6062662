// stand-in for AXEmojiView internals (JitPack, not served): size helper.
package N2;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    /**
     * dp to pixels, rounded.
     */
    public static int b(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
