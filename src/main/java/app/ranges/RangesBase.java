/*
 * The int range operations that RangeFunctions passes on, handed to kotlin-stdlib: maxOf and minOf
 * compare, coerceIn clamps (IllegalArgumentException when the minimum is above the maximum),
 * rangeTo counts up and downTo counts down.
 */
package app.ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public class RangesBase {
    public static int maxOf(int a, int b) {
        return Math.max(a, b);
    }

    public static int minOf(int a, int b) {
        return Math.min(a, b);
    }

    public static int coerceIn(int a, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(a, minimumValue, maximumValue);
    }

    public static IntRange rangeTo(int start, int that) {
        return new IntRange(start, that);
    }

    public static IntProgression downTo(int start, int to) {
        return RangesKt.downTo(start, to);
    }
}
