/*
 * Owns the app's AppLovin MAX ad objects and gives the rest of the app simple show and banner
 * calls. init_MaxAds stores the activity and context, sets the "max" mediation provider and starts
 * SDK initialization. Only when the SDK reports that it is initialized does createADs build the
 * interstitial and rewarded wrappers, which start loading at once. Until then the show methods
 * find null wrappers and return without doing anything.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class MaxADs {

    Context m_MainContext = null;
    Activity m_MainActivity = null;

    MaxADInterstitialAd m_pInterstitialAd = null;
    MaxADRewardVideoAd  m_pRewardVideoAd  = null;
    /**
     * Created by createADs; the banner methods do nothing while it is null.
     */
    MaxADBannerAd  m_pBannerAd  = null;


    public void Banner_Hide()
    {
        if (m_pBannerAd != null)
        {
            m_pBannerAd.Hide_banner();
        }

    }

    /**
     * Has the same effect as Banner_Hide, since both call Hide_banner.
     */
    public void Banner_InVisible()
    {
        if (m_pBannerAd != null)
        {
            m_pBannerAd.Hide_banner();
        }

    }

    public void Banner_Visible()
    {

        if (m_pBannerAd != null)
        {
            m_pBannerAd.Show_banner();
        }

    }

    /**
     * Shows the MAX rewarded ad held by m_pRewardVideoAd; the two log lines show whether the
     * wrapper existed yet.
     */
    public void Show_Admob_Reward()
    {
        Log.d("### All Light AD Play", "All Light AD Play :  Reward Call 1 ###");
        if (m_pRewardVideoAd != null)
        {
            Log.d("### All Light AD Play", "All Light AD Play :  Reward Call 2 ###");
            m_pRewardVideoAd.ShowRewardVideoAd();
        }
    }

    public void Show_Admob_noReward()
    {
        if (m_pInterstitialAd != null)
        {
            m_pInterstitialAd.ShowInterstitlalAd();
        }
    }

    void createADs()
    {
        m_pInterstitialAd = new MaxADInterstitialAd();
        m_pRewardVideoAd = new MaxADRewardVideoAd();
        m_pBannerAd = new MaxADBannerAd();

        // The wrappers are assigned before the create calls, and m_MainActivity must already be
        // set, which init_MaxAds does before starting the SDK.
        m_pInterstitialAd.createInterstitialAd( m_MainActivity );
        m_pRewardVideoAd.createRewardedAd( m_MainActivity );
        m_pBannerAd.createBannerAd( m_MainActivity );
    }

    void init_MaxAds( Activity mainActivity, Context mainContext )
    {
        m_MainContext   = mainContext;
        m_MainActivity  = mainActivity;

        AppLovinSdk.getInstance( m_MainContext ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(m_MainContext, new AppLovinSdk.SdkInitializationListener() {

            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads

                createADs();


                Log.d("init_MaxAds", "init_MaxAds Version Name = " + AppLovinSdk.VERSION + " Code = " + AppLovinSdk.VERSION_CODE);
            }
        });
    }

}
