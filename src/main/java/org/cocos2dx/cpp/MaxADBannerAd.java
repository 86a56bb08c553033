/*
 * Shows an AppLovin MAX banner along the bottom of a host activity. createBannerAd must run first:
 * it builds the MaxAdView for that activity, adds it to the content root hidden, registers this
 * object as listener and starts the load. The first successful load calls Show_banner, which makes
 * the banner visible and starts auto refresh; Hide_banner hides it and stops refresh. Touches
 * dispatched to this object are reported to DetectTouchUtils first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class MaxADBannerAd extends Activity implements MaxAdViewAdListener{
    Activity m_MainActivity;

    private MaxAdView adView;

    /**
     * Needs createBannerAd first, because adView is null until then.
     */
    void Hide_banner(){
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
    }

    void Show_banner(){
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }

    void createBannerAd(Activity activity)
    {
        m_MainActivity = activity;
        adView = new MaxAdView(m_MainActivity.getApplicationContext().getString(R.string.max_banner_key), m_MainActivity);
        adView.setListener(this);

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Get the banner height in pixels.
        int heightPx = m_MainActivity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.banner_height);

        // FrameLayout gravity pins the view to the bottom of the content root.
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));

        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.WHITE);

        ViewGroup rootView = m_MainActivity.findViewById(android.R.id.content);
        rootView.addView(adView);

        // Starts hidden; onAdLoaded makes it visible.
        adView.setVisibility(View.GONE);

        // Load the ad
        adView.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Show_banner();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("org.coco2dx",event);

        return super.dispatchTouchEvent(event);
    }
}
