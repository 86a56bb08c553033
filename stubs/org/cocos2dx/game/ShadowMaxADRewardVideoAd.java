/* Stand-in for the game's C++ side of MaxADRewardVideoAd's native method (a Robolectric shadow). */
package org.cocos2dx.game;

import org.cocos2dx.cpp.MaxADRewardVideoAd;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MaxADRewardVideoAd.class)
public class ShadowMaxADRewardVideoAd {
    @Implementation
    protected static void RewardTypeCall(int type) {
        Game.call("MaxADRewardVideoAd.RewardTypeCall", type);
    }
}
