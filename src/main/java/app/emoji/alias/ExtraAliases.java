package app.emoji.alias;

/** The system's own emoji style. */
public final class ExtraAliases {
    public static final EmojiAlias alias = new EmojiAlias("System");

    private ExtraAliases() {
    }
}
