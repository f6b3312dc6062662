package app.emoji.data;

import app.emoji.model.EmojiNode;

/** An emoji of the keyboard tables. */
public class SimpleEmojiNode extends EmojiNode {
    public SimpleEmojiNode(String emoji) {
        super(emoji);
    }

    /** An emoji with the given variants. */
    public SimpleEmojiNode(String emoji, EmojiNode[] variants) {
        super(emoji);
        this.c = java.util.Arrays.asList(variants);
    }
}
