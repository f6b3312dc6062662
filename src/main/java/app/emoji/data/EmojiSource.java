/*
 * Holds the keyboard's emoji tables as static arrays; the enum's single constant carries no data
 * of its own. The rows differ in length (16, 14, 14, then five rows of 12), so code that indexes
 * them must use each row's own length rather than assume a grid.
 */
package app.emoji.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The emoji tables of the keyboard, one row per page (smileys, animals, food, activity, travel,
 * objects, symbols, flags); variationSet holds the emojis that take a skin tone.
 */
public enum EmojiSource {
    DEFAULT;

    /**
     * Entries are Java strings of one to four chars, so an emoji must be matched as a whole
     * string, not char by char.
     */
    public static final String[][] emojiStrings = {
            {"\uD83D\uDE00", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE01", "\uD83D\uDE06", "\uD83D\uDE05", "\uD83D\uDE02", "\uD83D\uDE42", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDC4D", "\uD83D\uDC4B", "\uD83D\uDC4F", "\uD83D\uDE4F"},
            {"\uD83D\uDC36", "\uD83D\uDC31", "\uD83D\uDC2D", "\uD83D\uDC30", "\uD83E\uDD8A", "\uD83D\uDC3B", "\uD83D\uDC3C", "\uD83D\uDC28", "\uD83D\uDC2F", "\uD83E\uDD81", "\uD83C\uDF38", "\uD83C\uDF3B", "\uD83C\uDF32", "\uD83C\uDF19"},
            {"\uD83C\uDF4F", "\uD83C\uDF4E", "\uD83C\uDF50", "\uD83C\uDF4A", "\uD83C\uDF4B", "\uD83C\uDF4C", "\uD83C\uDF49", "\uD83C\uDF47", "\uD83C\uDF53", "\uD83C\uDF52", "\uD83C\uDF55", "\uD83C\uDF54", "\u2615", "\uD83C\uDF70"},
            {"\u26BD", "\uD83C\uDFC0", "\uD83C\uDFC8", "\u26BE", "\uD83C\uDFBE", "\uD83C\uDFD0", "\uD83C\uDFB1", "\uD83C\uDFD3", "\uD83C\uDFF8", "\uD83C\uDFAE", "\uD83C\uDFB2", "\uD83C\uDFAF"},
            {"\uD83D\uDE97", "\uD83D\uDE95", "\uD83D\uDE99", "\uD83D\uDE8C", "\uD83D\uDE8E", "\uD83C\uDFCE", "\uD83D\uDE93", "\uD83D\uDE91", "\u2708", "\uD83D\uDE80", "\uD83C\uDFE0", "\uD83D\uDDFD"},
            {"\u231A", "\uD83D\uDCF1", "\uD83D\uDCBB", "\u2328", "\uD83D\uDDA5", "\uD83D\uDCF7", "\uD83D\uDCA1", "\uD83D\uDCDA", "\u270F", "\uD83D\uDCCE", "\uD83D\uDD11", "\uD83C\uDF81"},
            {"\u2764", "\uD83E\uDDE1", "\uD83D\uDC9B", "\uD83D\uDC9A", "\uD83D\uDC99", "\uD83D\uDC9C", "\uD83D\uDDA4", "\uD83D\uDC94", "\u2757", "\u2753", "\u2705", "\u274C"},
            {"\uD83C\uDFC1", "\uD83D\uDEA9", "\uD83C\uDFF3", "\uD83C\uDFF4", "\uD83C\uDDEE\uD83C\uDDF7", "\uD83C\uDDFA\uD83C\uDDF8", "\uD83C\uDDEC\uD83C\uDDE7", "\uD83C\uDDE9\uD83C\uDDEA", "\uD83C\uDDEB\uD83C\uDDF7", "\uD83C\uDDEE\uD83C\uDDF9", "\uD83C\uDDEF\uD83C\uDDF5", "\uD83C\uDDF9\uD83C\uDDF7"}
    };

    /**
     * groupNames refers to the same array object as emojiStrings, not a copy. It therefore yields
     * the emoji rows, and a change through either name shows in both.
     */
    public static final String[][] groupNames = emojiStrings;

    /**
     * Its four entries are the last four strings of the first row; lookups go by exact string
     * equality.
     */
    public static final Set<String> variationSet = new HashSet<>(Arrays.asList("\uD83D\uDC4D", "\uD83D\uDC4B", "\uD83D\uDC4F", "\uD83D\uDE4F"));
}
