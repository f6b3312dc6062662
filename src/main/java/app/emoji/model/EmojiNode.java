package app.emoji.model;

import java.util.List;

/** One emoji of the keyboard; variants are its skin-tone forms, base the emoji they belong to. */
public class EmojiNode {
    public final String emoji;
    public List<EmojiNode> variants;
    public EmojiNode base;

    public EmojiNode(String emoji) {
        this.emoji = emoji;
    }
}
