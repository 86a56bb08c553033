/*
 * Stand-in for Google Mobile Ads: what an interstitial and a rewarded ad share. Showing one answers,
 * on the main looper, shown, a paid event of 1,000,000 micros USD, the reward (if any), then
 * dismissed.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (paidEventListener != null) paidEventListener.onPaidEvent(new AdValue("USD", 1000000));
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem(1, "coins"));
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
