/*
 * Text operations handed to kotlin-stdlib. mask and marker follow Kotlin's $default methods: a set
 * bit leaves one parameter at its default (bit 2 the first after the text, bit 4 the second), and
 * marker is unused. The two replace overloads have no defaulted parameter and replace every
 * occurrence, case-sensitively.
 */
package app.text;

import java.util.List;

import kotlin.text.StringsKt;

public final class CharSequenceFunctions {
    public static List split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static String replace(String text, char oldChar, String newValue, int mask, Object marker) {
        return StringsKt.replace(text, String.valueOf(oldChar), newValue, false);
    }

    public static String replace(String text, String oldValue, String newValue, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String substringBefore(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        if ((mask & 2) != 0) missingDelimiterValue = text;
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int indexOf(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, ch, startIndex, ignoreCase);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
