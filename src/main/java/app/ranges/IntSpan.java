/*
 * The ints from start up to endInclusive, step 1; empty when endInclusive is below start.
 */
package app.ranges;

import kotlin.ranges.IntProgression;

public final class IntSpan extends IntProgression {
    public IntSpan(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
