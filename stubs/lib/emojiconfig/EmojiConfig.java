// Stand-in for AXEmojiManager's static settings, as R8 left them merged into app.chat.util.ChatDelegate; only the members the merged code names.
package emojiconfig;

public final class EmojiConfig {
    /** Whether the variant popup is shown centered over the touched emoji. */
    public static boolean showCentered;
    /** The installed emoji provider (set when emoji support is installed). */
    public static Object provider;

    private EmojiConfig() {
    }
}
