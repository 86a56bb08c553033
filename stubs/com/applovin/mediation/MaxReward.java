/* Stand-in for AppLovin MAX: a reward. */
package com.applovin.mediation;

public class MaxReward {
}
