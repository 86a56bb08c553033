/*
 * Handles Facebook login and app event logging for AppActivity. fnCreate must run first: it stores
 * the activity and creates the CallbackManager and login callback that the other methods use.
 * Login either reports an existing valid token's user ID straight to the activity, or starts a
 * read-permission login whose result goes through fnActivityResult into FacebookLoginCallback.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class FaceBook {
    private AppActivity m_AppActivity = null;

    private CallbackManager m_CallbackManager;
    private FacebookLoginCallback m_LoginCallback;

    private AppEventsLogger m_Logger = null;

    /**
     * Forwards activity results to the CallbackManager so a pending login reaches m_LoginCallback.
     * Before fnCreate the manager is null and this throws NullPointerException.
     */
    public void fnActivityResult(int requestCode, int resultCode, Intent data) {
        this.m_CallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null argument returns early and leaves every field unset.
     */
    public void fnCreate(AppActivity _mainAppActivity) {
        if (null == _mainAppActivity) {
            return;
        }
        m_AppActivity = _mainAppActivity;

        m_CallbackManager = CallbackManager.Factory.create();
        m_LoginCallback = new FacebookLoginCallback();

        Log.d("facebook", "### Create FaceBook ###");
    }

    public void fnFaceBookLogOut() {
        Log.d("FaceBook", "### FaceBook LogOut ###");
        LoginManager.getInstance().logOut();
    }

    /**
     * A token counts only when it is present and not expired. Without one, login asks for
     * public_profile and registers m_LoginCallback on each call. The result then reaches
     * AppActivity's static callback rather than fnFaceBookLoginResult, and the Fail log only marks
     * this path.
     */
    public void fnFacebookLogin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        Log.d("facebook", "### facebook accessToken = " + (accessToken != null ? "present" : "null") + " ###");

        if (isLoggedIn) {
            String p_userID = accessToken.getUserId();
            Log.d("facebook", "### facebook login userid = "+p_userID+" ###");

            m_AppActivity.fnFaceBookLoginResult(true, p_userID);
        } else {
            LoginManager loginManager = LoginManager.getInstance();

            loginManager.logInWithReadPermissions(m_AppActivity,Arrays.asList("public_profile"));

            loginManager.registerCallback(m_CallbackManager, m_LoginCallback);

            Log.d("facebook", "### facebook login Fail ###");

        }

    }

    /**
     * Reports login state without prompting: (true, user ID) for a valid token, otherwise (false,
     * "").
     */
    public void fnFacebookLoginCheck() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        if (isLoggedIn) {
            String p_userID = accessToken.getUserId();
            Log.d("facebook", "### facebook login userid = "+p_userID+" ###");

            m_AppActivity.fnFaceBookLoginCheckResult(true, p_userID);
        } else {
            m_AppActivity.fnFaceBookLoginCheckResult(false, "");
        }

    }

    /**
     * Creates the logger once; later calls keep the first one.
     */
    public void fnLoggerCreate(){
        if(m_Logger != null){
            return;
        }

        m_Logger = AppEventsLogger.newLogger(m_AppActivity);

    }

    /**
     * Does nothing until fnLoggerCreate has run; otherwise logs the level-achieved event with the
     * level under fb_level.
     */
    public void logAchieveLevelEvent(String level) {
        if(m_Logger == null){
            return;
        }

        Bundle params = new Bundle();
        params.putString("fb_level", level);

        m_Logger.logEvent("fb_mobile_level_achieved", params);
    }
}
