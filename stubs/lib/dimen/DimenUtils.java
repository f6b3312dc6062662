// Stand-in for the AXEmojiView utility class (dp conversion, display width), as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package dimen;

import android.content.Context;

public final class DimenUtils {
    /** Display width in pixels, as last measured by the emoji view (0 until then). */
    public static int displayWidth;

    private DimenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * dp);
    }
}
