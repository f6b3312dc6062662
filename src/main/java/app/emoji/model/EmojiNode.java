package app.emoji.model;

/** One emoji of the keyboard. */
public class EmojiNode {
    public final String emoji;

    public EmojiNode(String emoji) {
        this.emoji = emoji;
    }
}
