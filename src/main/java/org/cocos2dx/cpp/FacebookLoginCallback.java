/*
 * Receives Facebook login results and reports them to AppActivity's static callback. Cancel and
 * error both report (false, ""). Success reports nothing directly; it calls requestMe, which after
 * 100 ms on the main thread reports (true, user ID) only if the current token is valid.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    @Override
    public void onCancel() {
        AppActivity.fnFaceBookLoginResultCallback(false, "");
        Log.d("facebook", "### facebook FacebookLoginCallback onCancel###");

    }

    @Override
    public void onError(FacebookException error) {
        AppActivity.fnFaceBookLoginResultCallback(false, "");
        Log.d("facebook", "### facebook FacebookLoginCallback onError: "+error.getMessage()+"###");

    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d("facebook", "### facebook FacebookLoginCallback onSuccess###");

        requestMe(loginResult.getAccessToken());

    }

    public void requestMe(final AccessToken accessToken) {

        // Reads the current token shortly after login instead of the one passed in.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {

                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                // If the current token is missing or expired when this delayed check runs, no
                // result is reported at all, so the caller receives neither true nor false.
                if (isLoggedIn) {
                    String p_userID = accessToken.getUserId();
                    Log.d("facebook", "### facebook login userid = "+p_userID+" ###");

                    AppActivity.fnFaceBookLoginResultCallback(true,p_userID);
                }

            }
        }, 100);

    }

}
