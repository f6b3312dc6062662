package app.emoji.data;

import app.emoji.model.EmojiNode;

/** An emoji of the keyboard tables. */
public class SimpleEmojiNode extends EmojiNode {
    public SimpleEmojiNode(String emoji) {
        super(emoji);
    }
}
