package app.emoji.core;

/** Where an emoji sits in the tables: its page and its place on that page. */
public class EmojiMeta {
    public byte category;
    public short position;
}
