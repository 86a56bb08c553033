/*
 * String prefix, suffix and replace operations handed to kotlin-stdlib, with mask and marker as in
 * CharSequenceFunctions.
 */
package app.text;

import kotlin.text.StringsKt;

public final class StringFunctions {
    /**
     * Bit 2 of mask resets ignoreCase to false before the call, so startsWith("GameStart", "game",
     * true, 2, null) is false.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Overload without mask or marker: ignoreCase is always used as passed.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Here bit 4 resets ignoreCase; with it set, "TWO" no longer matches in "one two" and the text
     * comes back unchanged.
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /**
     * Same rule as startsWith: bit 2 forces a case-sensitive match.
     */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
