// Stand-in for AXEmojiManager's emoji-replacement mode, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package emojiconfig;

public final class EmojiSupport {
    public static int mode;

    private EmojiSupport() {
    }
}
