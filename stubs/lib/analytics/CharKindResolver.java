// Stand-in for the library-internal resolver of CharKind, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package analytics;

public final class CharKindResolver {
    private CharKindResolver() {
    }

    public static CharKind resolve(char c) {
        if (Character.isLetter(c)) {
            return CharKind.LETTER;
        }
        if (Character.isDigit(c)) {
            return CharKind.DIGIT;
        }
        if (Character.isWhitespace(c)) {
            return CharKind.WHITESPACE;
        }
        return CharKind.OTHER;
    }
}
