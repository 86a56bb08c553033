/*
 * Static int helpers for max, min, clamping and building ascending or descending ranges, each
 * passing its arguments unchanged to the same-named method in RangesBase and returning its result.
 */
package app.ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class RangeFunctions extends RangesBase {
    public static int maxOf(int a, int b) {
        return RangesBase.maxOf(a, b);
    }

    public static int minOf(int a, int b) {
        return RangesBase.minOf(a, b);
    }

    public static int coerceIn(int a, int minimumValue, int maximumValue) {
        return RangesBase.coerceIn(a, minimumValue, maximumValue);
    }

    public static IntRange rangeTo(int start, int that) {
        return RangesBase.rangeTo(start, that);
    }

    public static IntProgression downTo(int start, int to) {
        return RangesBase.downTo(start, to);
    }
}
