/*
 * Static text helpers for splitting, replacing, prefix, suffix and containment tests, substring
 * cuts, trimming and index search. Each is a one-line pass-through to CharSequenceFunctions or
 * StringFunctions, with the arguments in the same order. The class holds no state, so calls need
 * no set-up and may come in any order. Results, exceptions and the meaning of the mask and marker
 * arguments all come from the called methods.
 */
package app.text;

import java.util.List;

public final class TextFunctions extends TextFunctionsBase {
    public static List split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return CharSequenceFunctions.split(text, delimiters, ignoreCase, limit, mask, marker);
    }

    public static String replace(String text, char oldChar, String newValue, int mask, Object marker) {
        return CharSequenceFunctions.replace(text, oldChar, newValue, mask, marker);
    }

    public static String replace(String text, String oldValue, String newValue, int mask, Object marker) {
        return CharSequenceFunctions.replace(text, oldValue, newValue, mask, marker);
    }

    public static String substringBefore(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return CharSequenceFunctions.substringBefore(text, delimiter, missingDelimiterValue, mask, marker);
    }

    public static CharSequence trim(CharSequence text) {
        return CharSequenceFunctions.trim(text);
    }

    /**
     * Two startsWith overloads exist: this one also forwards mask and marker, while the next
     * forwards only text, prefix and ignoreCase.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringFunctions.startsWith(text, prefix, ignoreCase, mask, marker);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringFunctions.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Unlike the replace overloads above, which go to CharSequenceFunctions, this one takes
     * ignoreCase and is served by StringFunctions.
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringFunctions.replace(text, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringFunctions.endsWith(text, suffix, ignoreCase, mask, marker);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return CharSequenceFunctions.contains(text, other, ignoreCase, mask, marker);
    }

    /**
     * The char and String indexOf overloads both begin searching at startIndex and both forward to
     * CharSequenceFunctions.
     */
    public static int indexOf(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return CharSequenceFunctions.indexOf(text, ch, startIndex, ignoreCase, mask, marker);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return CharSequenceFunctions.indexOf(text, string, startIndex, ignoreCase, mask, marker);
    }
}
