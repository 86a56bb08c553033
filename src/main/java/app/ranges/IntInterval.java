/*
 * The ints from start down to endInclusive, step -1; empty when endInclusive is above start.
 */
package app.ranges;

import kotlin.ranges.IntProgression;

public final class IntInterval extends IntProgression {
    public IntInterval(int start, int endInclusive) {
        super(start, endInclusive, -1);
    }
}
