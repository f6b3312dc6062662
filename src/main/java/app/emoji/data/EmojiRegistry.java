package app.emoji.data;

import app.emoji.model.EmojiGroup;

/** The pages of the emoji keyboard, built once by App. */
public class EmojiRegistry {
    public static EmojiGroup[] groups;
}
