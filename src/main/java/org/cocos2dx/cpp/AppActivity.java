/*
 * The game's activity and the app's start. onCreate creates each wrapper and starts it, holding it
 * in a public field so that the game's C++ reaches it. Login results go to the game through native
 * methods queued on the GL thread, and MAX ad revenue from the AppLovin communicator goes to
 * Singular.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.b_2;
import com.singular.sdk.c_2;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity implements AppLovinCommunicatorSubscriber {

    /**
     * The latest created activity, assigned in onCreate and never cleared; it is null until the
     * first onCreate, and a recreated activity replaces it.
     */
    private static AppActivity m_Instance = null;

    public AdAllMakes InGameAds = new AdAllMakes();
    public MaxADs InGameMaxAds = new MaxADs();
    public FaceBook InGameFaceBook = new FaceBook();
    public MyFlurry InGameFlurry = new MyFlurry();
    public MyGameAnalytics InGameAnalytics = new MyGameAnalytics();
    public MyNorification InGameNotification = new MyNorification();
    public MySingular InGameSingular = new MySingular();
    public PivotIAP InGameIap = new PivotIAP();
    public AppReview InGameReview = new AppReview();

    /**
     * Implemented in native code; the instance methods below reach them only through queueEvent.
     */
    static public native void nativeFaceBookLoginResult(boolean isLogin, String userID);
    static public native void nativeFaceBookLoginCheckResult(boolean isLogin, String userID);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, as Android requires, and m_Instance is set before any
        // wrapper starts so that a login callback raised during startup already finds this
        // activity.
        super.onCreate(savedInstanceState);
        m_Instance = this;

        InGameAds.Init_Ads(this, true);
        InGameMaxAds.init_MaxAds(this, getApplicationContext());
        InGameFaceBook.fnCreate(this);
        InGameFaceBook.fnLoggerCreate();
        InGameFlurry.fnCreate(this);
        InGameAnalytics.Create(this, FirebaseAnalytics.getInstance(this));
        InGameNotification.Create(this, getApplicationContext());
        InGameSingular.fnCreate(this);
        InGameIap.Init_Iap(this);
        InGameReview.Init_Ads(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed on after the superclass has seen it, so the Facebook wrapper gets
        // the answer to the login activity it started.
        InGameFaceBook.fnActivityResult(requestCode, resultCode, data);
    }

    public void fnFaceBookLoginResult(final boolean isLogin, final String userID) {
        // queueEvent runs the native call later on the GL thread, not on the caller's thread.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> nativeFaceBookLoginResult(isLogin, userID));
    }

    public void fnFaceBookLoginCheckResult(final boolean isLogin, final String userID) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> nativeFaceBookLoginCheckResult(isLogin, userID));
    }

    public static void fnFaceBookLoginResultCallback(boolean isLogin, String userID) {
        // Throws NullPointerException if called before any onCreate, because m_Instance is still
        // null.
        m_Instance.fnFaceBookLoginResult(isLogin, userID);
    }

    public void SendSingular(String currency, double price, Purchase purchase) {
        // The double price is narrowed to float, so 1.99 is passed on as about 1.99000001.
        InGameSingular.fnPurchaseResult(currency, (float) price);
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        // Only the max_revenue_events topic is handled; other topics are dropped.
        if ("max_revenue_events".equals(message.getTopic())) {
            // Bundle lookups give null for a missing string key and 0.0 for a missing revenue.
            Bundle adData = message.getMessageData();
            // The record takes the network name, the fixed currency USD and the revenue; the ad
            // unit id goes through c before b_2.a receives the record.
            c_2 revenueData = new c_2(adData.getString("network_name"), "USD", adData.getDouble("revenue"));
            revenueData.c(adData.getString("ad_unit_id"));
            b_2.a(revenueData);
        }
    }
}
