/*
 * Stand-in for AppLovin MAX: what its interstitial and rewarded ads share. A load answers on the
 * main looper, onAdLoaded, or onAdLoadFailed while failLoads is set; showing a ready ad answers
 * onAdDisplayed, publishes its revenue on "max_revenue_events", gives the reward (rewarded ads)
 * and answers onAdHidden.
 */
package com.applovin.mediation.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class MaxFullscreenAd {
    public static boolean failLoads = false;
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ready;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d("MAX", "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            } else {
                ready = new MaxAd();
                listener.onAdLoaded(ready);
            }
        });
    }

    public boolean isReady() {
        return ready != null;
    }

    public void showAd() {
        MaxAd ad = ready;
        ready = null;
        Log.d("MAX", "show " + adUnitId);
        listener.onAdDisplayed(ad);
        Bundle revenue = new Bundle();
        revenue.putDouble("revenue", 0.5);
        revenue.putString("network_name", "AppLovin");
        revenue.putString("ad_unit_id", adUnitId);
        AppLovinCommunicator.getInstance(null).publish(new AppLovinCommunicatorMessage(revenue, "max_revenue_events"));
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
        }
        listener.onAdHidden(ad);
    }
}
