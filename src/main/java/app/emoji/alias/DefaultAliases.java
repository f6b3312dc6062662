package app.emoji.alias;

/** The built-in emoji style. */
public final class DefaultAliases {
    public static final EmojiAlias alias = new EmojiAlias("Default");

    private DefaultAliases() {
    }
}
