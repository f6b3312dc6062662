// Stand-in for AXEmojiView's Emoji, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package emojimodel;

import java.util.ArrayList;
import java.util.List;

/** One emoji; a variant points at its base emoji, a base emoji lists its variants. */
public class EmojiNode {
    public final String unicode;
    public EmojiNode base;
    public final List variants = new ArrayList();

    public EmojiNode(String unicode) {
        this.unicode = unicode;
    }

    public List getVariants() {
        return variants;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmojiNode && unicode.equals(((EmojiNode) other).unicode);
    }

    @Override
    public int hashCode() {
        return unicode.hashCode();
    }
}
