package app.emoji.model;

/** One emoji of the keyboard. */
public class EmojiNode {
    public final String emoji;
    /** Its skin-tone variants (the emoji job in DispatchRunnable fills them), under the callers' names. */
    public java.util.List<? extends EmojiNode> c = java.util.Collections.emptyList();
    /** The base emoji of a variant. */
    public EmojiNode w;

    public EmojiNode(String emoji) {
        this.emoji = emoji;
    }
}
