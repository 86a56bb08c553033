/* Stand-in for the game's C++ side of PivotIAP's native methods (a Robolectric shadow). */
package org.cocos2dx.game;

import org.cocos2dx.cpp.PivotIAP;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each call is only recorded through Game.call under its method name.
 */
@Implements(PivotIAP.class)
public class ShadowPivotIAP {
    @Implementation
    protected static void sendIapInfo(String isId, String ItemIndex, String Currency) {
        Game.call("sendIapInfo", isId, ItemIndex, Currency);
    }

    @Implementation
    protected static void sendBuyItemInfo(String ItemIndex) {
        Game.call("sendBuyItemInfo", ItemIndex);
    }

    @Implementation
    protected static void sendIapInfoRestore(String ItemIndex) {
        Game.call("sendIapInfoRestore", ItemIndex);
    }

    @Implementation
    protected static void IapClose() {
        Game.call("IapClose");
    }
}
