package app.emoji.model;

/** A page of the emoji keyboard. */
public interface EmojiGroup {
}
