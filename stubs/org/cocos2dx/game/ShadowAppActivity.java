/* Stand-in for the game's C++ side of AppActivity's native methods (a Robolectric shadow). */
package org.cocos2dx.game;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Login results are only recorded through Game.call, with the native prefix dropped.
 */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    @Implementation
    protected static void nativeFaceBookLoginResult(boolean isLogin, String userID) {
        Game.call("FaceBookLoginResult", isLogin, userID);
    }

    @Implementation
    protected static void nativeFaceBookLoginCheckResult(boolean isLogin, String userID) {
        Game.call("FaceBookLoginCheckResult", isLogin, userID);
    }
}
