/* Stand-in for the Flurry SDK: performance metric flags. */
package com.flurry.android;

public class FlurryPerformance {
    public static final int ALL = 3;
}
