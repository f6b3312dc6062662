// Stand-in for a library-internal character class enum, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package analytics;

/** Kind of a single character; UNINITIALIZED when there is no single character to classify. */
public enum CharKind {
    UNINITIALIZED,
    LETTER,
    DIGIT,
    WHITESPACE,
    OTHER
}
