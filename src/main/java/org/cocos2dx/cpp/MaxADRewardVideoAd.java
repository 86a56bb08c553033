/*
 * Loads and shows an AppLovin MAX rewarded ad and tells native game code when the user has earned
 * the reward. createRewardedAd gets the rewarded ad instance for the max_reward_id resource, makes
 * this object its listener and starts the first load. ShowRewardVideoAd later shows it on the GL
 * thread if one is ready. Load failures retry with growing delays, and hides or display failures
 * reload at once, so an ad is usually waiting for the next show.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MaxADRewardVideoAd extends Activity implements MaxRewardedAdListener {


    /**
     * Implemented in native code; this class calls it only from onUserRewarded, always with type
     * 1.
     */
    public static native void RewardTypeCall( final int type);





    private MaxRewardedAd rewardedAd = null;
    /**
     * Counts load failures in a row; it starts at the int default 0 and onAdLoaded resets it.
     */
    private int            retryAttempt;



    public void ShowRewardVideoAd()
    {



        Cocos2dxGLSurfaceView.getInstance().queueEvent( new Runnable(){
            public void run() {


                // If nothing is loaded, the show request is dropped and the caller is not told.
                if ( rewardedAd.isReady() )
                {
                    rewardedAd.showAd();
                }
            }
        });
    }

    void createRewardedAd(final Activity activity) {


        // rewardedAd must be set before ShowRewardVideoAd or any listener callback runs, since
        // they use it without a null check.
        rewardedAd = MaxRewardedAd.getInstance(  activity.getApplicationContext().getString(R.string.max_reward_id), activity);
        rewardedAd.setListener(this);

        // Load the first ad
        rewardedAd.loadAd();


    }

    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward)
    {
        Log.d("Ads", "onUserRewarded" );
        // The amount and label in maxReward are ignored; native code only ever receives 1.
        RewardTypeCall( 1 );
    }

    public void onRewardedVideoCompleted(final MaxAd maxAd) {
        Log.d("Ads", "onRewardedVideoCompleted");
    }

    public void onRewardedVideoStarted(final MaxAd maxAd)
    {
        Log.d("Ads", "onRewardedVideoStarted" );

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("org.coco2dx", me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Rewarded ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // Example: the third failure gives 2^3 = 8 s; from the sixth failure on, the exponent
        // stays at 6.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        Cocos2dxGLSurfaceView.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs on the UI thread through the view's postDelayed after the delay; a later
                // successful load resets retryAttempt.
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Rewarded ad failed to display. Load the next ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd)
    {
        Log.d("Ads", "onAdDisplayed" );
    }

    @Override
    public void onAdClicked(final MaxAd maxAd)
    {
        Log.d("Ads", "onAdClicked" );
    }

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd();
    }
}
