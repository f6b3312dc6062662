package app.emoji.data;

import app.emoji.model.EmojiGroup;
import app.emoji.model.EmojiNode;

/** A keyboard page: its emojis, its title and the app's own category number for it (offset). */
public class EmojiGroupImpl implements EmojiGroup {
    public EmojiNode[] emojis;
    public String name;
    public int offset;
}
