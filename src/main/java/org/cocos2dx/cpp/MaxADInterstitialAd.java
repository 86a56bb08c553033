/*
 * Loads and shows one AppLovin MAX interstitial ad. createInterstitialAd builds the ad from the
 * max_inter_id string resource, makes this object its listener and starts the first load. The
 * callbacks then keep an ad loaded: they reload after each hide or display failure and retry
 * failed loads with growing delays. ShowInterstitlalAd must only run after createInterstitialAd,
 * because it uses interstitialAd without a null check.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MaxADInterstitialAd extends Activity implements MaxAdListener {

    private MaxInterstitialAd   interstitialAd = null;
    /**
     * Counts load failures in a row; onAdLoaded resets it to 0, and it sets the backoff exponent.
     */
    private int                 retryAttempt = 0;



    public void ShowInterstitlalAd()
    {
        // The show request runs on the GL thread through queueEvent; if no ad is ready it is
        // dropped, not kept for later.
        Cocos2dxGLSurfaceView.getInstance().queueEvent( new Runnable(){
            public void run() {

                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }
        });


    }

    void createInterstitialAd( final Activity activity ) {


        interstitialAd = new MaxInterstitialAd( activity.getApplicationContext().getString(R.string.max_inter_id), activity);
        interstitialAd.setListener( this );

        // Load the first ad
        interstitialAd.loadAd();
    }

    public void onAdLoaded(final MaxAd maxAd) {
        retryAttempt = 0;
    }

    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        retryAttempt++;
        // The delay is 2^min(6, retryAttempt) seconds: 2 s after the first failure, 4 s after the
        // second, and capped at 64 s (64000 ms) from the sixth on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        Cocos2dxGLSurfaceView.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {

                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Reloads at once, without the backoff used for load failures.
        interstitialAd.loadAd();
    }

    public void onAdDisplayed(final MaxAd maxAd) {}

    public void onAdClicked(final MaxAd maxAd) {}

    public void onAdHidden(final MaxAd maxAd)
    {
        // Reloads after the ad closes so the next ShowInterstitlalAd call finds one ready.
        interstitialAd.loadAd();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("org.coco2dx", me);
        return super.dispatchTouchEvent(me);
    }
}
