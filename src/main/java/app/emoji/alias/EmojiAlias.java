package app.emoji.alias;

/** A named emoji style the app can show emojis in. */
public class EmojiAlias {
    public final String name;

    public EmojiAlias(String name) {
        this.name = name;
    }
}
