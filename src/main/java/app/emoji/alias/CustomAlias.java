package app.emoji.alias;

/** An emoji style named by the app itself. */
public class CustomAlias extends EmojiAlias {
    public CustomAlias(String name) {
        super(name);
    }
}
