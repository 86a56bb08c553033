/*
 * Starts the Singular SDK and reports purchases and AdMob ad revenue to it. fnCreate must run
 * first: it builds a d_2 object from the singular_apikey and singular_secret string resources,
 * passes it with the activity to b_2.f, and subscribes the activity to the "max_revenue_events"
 * AppLovin communicator topic. The two ad methods convert AdMob's micro-unit value into whole
 * units before handing a c_2 object to b_2.a.
 */
package org.cocos2dx.cpp;

import com.applovin.communicator.AppLovinCommunicator;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.singular.sdk.b_2;
import com.singular.sdk.c_2;
import com.singular.sdk.d_2;
import com.unity3d.services.core.properties.ClientProperties;

public class MySingular {

    private AppActivity m_AppActivity = null;

    public void fnCreate( AppActivity appActivity )
    {
        this.m_AppActivity = appActivity;

        d_2 config  =   new d_2 ( m_AppActivity.getString(R.string.singular_apikey), m_AppActivity.getString(R.string.singular_secret) );

        b_2.f( m_AppActivity, config);

        AppLovinCommunicator.getInstance(ClientProperties.getApplicationContext()).subscribe( appActivity, "max_revenue_events");
    }

    public void fnPurchaseResult( String strISOCode, float fAmount )
    {
        // Passes the currency code and amount to b_2.i as given, with no conversion.
        b_2.i( strISOCode, fAmount );
    }

    public void fnRewardADS( AdValue adValue , RewardedAd ad )
    {
        // The value in micros is divided by one million: 1,500,000 micros gives 1.5 in the ad's
        // currency.
        c_2 revenueData = new c_2(
                "AdMob",
                adValue.getCurrencyCode(),
                adValue.getValueMicros() / 1000000.0);

        revenueData.c( ad.getAdUnitId() );
        // The mediation adapter's class name is read from the ad's response info and set on the
        // same object.
        revenueData.d( ad.getResponseInfo().getMediationAdapterClassName() );

        b_2.a( revenueData );
    }

    public void fnNoRewardADS( AdValue adValue , InterstitialAd ad )
    {
        // Same conversion and fields as fnRewardADS; only the ad type passed in differs.
        c_2 revenueData = new c_2(
                "AdMob",
                adValue.getCurrencyCode(),
                adValue.getValueMicros() / 1000000.0);

        revenueData.c( ad.getAdUnitId() );
        revenueData.d( ad.getResponseInfo().getMediationAdapterClassName() );

        b_2.a( revenueData );
    }
}
