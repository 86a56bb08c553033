/* Stand-in for the game's C++ side of AdAllMakes' native method (a Robolectric shadow). */
package org.cocos2dx.game;

import org.cocos2dx.cpp.AdAllMakes;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdAllMakes.class)
public class ShadowAdAllMakes {
    @Implementation
    protected static void RewardTypeCall(int type) {
        Game.call("AdAllMakes.RewardTypeCall", type);
    }
}
