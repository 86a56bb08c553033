/*
 * Drives Google Mobile Ads for the Cocos2d-x activity. Init_Ads stores the activity and starts SDK
 * initialization, and only once that completes are the main interstitial, the resume interstitial
 * and the rewarded ad loaded, each into its own field. A show method uses that field when it is
 * non-null; otherwise it starts a load and returns without showing. Dismissal or a failed show
 * clears the field and loads again, so each slot holds at most one ready ad. An earned reward is
 * reported to native code on the GL thread, and the banner methods toggle an AdView that
 * loadBannerAd places at the bottom, hidden unless a show was already requested.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AdAllMakes {
    /**
     * Static copy of the activity handed to Init_Ads, set alongside m_Activity on each call; it is
     * null until then.
     */
    public static Activity m_StaticActivity = null;
    AdRequest.Builder adRequestBuilder;
    private final String TAG = "AdAllMakes";
    /**
     * Requested banner state. Init_Ads sets it to the inverse of bannerHidden, Banner_Hide clears
     * it and Banner_Visible sets it, while Banner_InVisible leaves it unchanged.
     */
    public boolean m_bIsBannerShow = true;
    /**
     * Set true by the first successful banner load and not reset by any method here, so later
     * loads return early.
     */
    public boolean bFirstShow = false;
    private boolean m_isBuyADS = false;
    /**
     * Banner view created by loadBannerAd. It is null before that, which makes each Banner_ method
     * a no-op apart from its flag change.
     */
    private AdView adView = null;
    private Activity m_Activity = null;
    /**
     * Init_Ads casts its activity to AppActivity, so passing any other Activity throws
     * ClassCastException before SDK initialization starts.
     */
    private AppActivity MainAppActivity = null;

    /**
     * Wraps the view in a new RelativeLayout that fills the activity content, so each call stacks
     * another overlay. Each position maps to parent rules; for example "bottom" gives
     * ALIGN_PARENT_BOTTOM plus CENTER_HORIZONTAL, a bottom-centred view. Matching ignores case, and
     * pairs such as top_left and left_top are aliases.
     */
    private static void addToRootView(Activity activity, View view, String position) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        activity.addContentView(relativeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if ("top".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if ("bottom".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if ("right".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if ("left".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if ("center".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if ("top_left".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("left_top".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("top_right".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("right_top".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("bottom_left".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("left_bottom".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("bottom_right".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("right_bottom".equalsIgnoreCase(position)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        relativeLayout.addView(view, layoutParams);
        relativeLayout.setFocusable(false);
    }

    /**
     * Builds the banner AdView, attaches it at the bottom through addToRootView, starts its load
     * and then sets it VISIBLE if a show was requested before it existed and ads are not
     * bought, else GONE. Size and ad unit are set before loadAd, which needs both.
     */
    private void loadBannerAd() {
        adView = new AdView(m_Activity);
        adView.setAdListener(new AdListener() {
            public void onAdClosed() {
                Log.d("Admob Banner", "onAdClosed ");
            }

            // Logs every load but sets bFirstShow only on the first; later calls return early and
            // change nothing.
            public void onAdLoaded() {
                Log.d("Admob Banner", "onAdLoaded + " + m_bIsBannerShow);
                if (bFirstShow)
                    return;
                bFirstShow = true;
            }

            public void onAdOpened() {
                Log.d("Admob Banner", "onAdOpened");
            }
        });
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(m_Activity.getString(R.string.admob_banner_key));

        adRequestBuilder = new AdRequest.Builder();
        addToRootView(m_Activity, adView, "bottom");
        adView.loadAd(adRequestBuilder.build());
        adView.setVisibility(m_bIsBannerShow && !m_isBuyADS ? View.VISIBLE : View.GONE);
    }

    /**
     * Ready main interstitial, or null while none is loaded, after a load failure, and after the
     * shown ad is dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Requests one main interstitial with a fresh AdRequest. The result arrives later in the
     * callback, so the field keeps its old value until then. A load failure only clears the field
     * and does not retry; the next Show_Admob_noReward call starts a new load.
     */
    private void loadmInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(m_Activity,m_Activity.getString(R.string.admob_fullscreen_key), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        interstitialAd.setOnPaidEventListener(adValue -> MainAppActivity.InGameSingular.fnNoRewardADS(adValue, interstitialAd));
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("AdAllMakes", "The ad was dismissed.");

                                // Reloading right after dismissal keeps one interstitial ready for
                                // the next show.
                                loadmInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("AdAllMakes", "The ad failed to show.");

                                loadmInterstitialAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("AdAllMakes", "The ad was shown.");
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Ready resume interstitial. It has the same life cycle as mInterstitialAd, but it is loaded
     * from its own ad unit key and shown only by Show_Admob_noReward_Resume.
     */
    private InterstitialAd mInterstitialAdResume;

    /**
     * Mirrors loadmInterstitialAd for the resume slot. Success stores the ad and attaches a
     * callback that clears the field and reloads after dismissal or a failed show, while a load
     * failure clears it without retrying.
     */
    private void loadmInterstitial_ResumeAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(m_Activity,m_Activity.getString(R.string.admob_fullscreen_key_Resume), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdResume = interstitialAd;
                        Log.i(TAG, "onAdLoaded Resume");
                        interstitialAd.setOnPaidEventListener(adValue -> MainAppActivity.InGameSingular.fnNoRewardADS(adValue, interstitialAd));
                        mInterstitialAdResume.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAdResume = null;
                                Log.d("AdAllMakes", "The ad was dismissed Resume.");

                                loadmInterstitial_ResumeAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAdResume = null;
                                Log.d("AdAllMakes", "The ad failed to show Resume.");

                                loadmInterstitial_ResumeAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("AdAllMakes", "The ad was shown Resume.");
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAdResume = null;
                    }
                });
    }

    private RewardedAd rewardedAd;
    /**
     * Ready rewarded ad used by Show_Admob_Reward. It is null until a load succeeds, and again
     * after a load failure, a dismissal, a failed show or an earned reward.
     */
    private RewardedAd mRewardedAd;
    public boolean m_bIsRewardAdmob = false;

    /**
     * Starts one rewarded load. Unlike the interstitial loaders it attaches no full-screen
     * callback; Show_Admob_Reward sets that just before showing. Overlapping calls each assign on
     * success, so the ad that finishes loading last ends up in mRewardedAd.
     */
    private void loadRewardedVideoAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(m_Activity, m_Activity.getString(R.string.admob_reward_key),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d("AdAllMakes", loadAdError.getMessage());
                        Log.d("AdAllMakes", "Ad was onAdFailedToLoad RewardVideo2.");
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        mRewardedAd = ad;
                        ad.setOnPaidEventListener(adValue -> MainAppActivity.InGameSingular.fnRewardADS(adValue, ad));

                        Log.d("AdAllMakes", "Ad was loaded RewardVideo.");
                    }
                });
    }

    /**
     * Hides the banner and records the hidden request in m_bIsBannerShow; GONE also removes the
     * view from layout.
     */
    public void Banner_Hide() {
        m_bIsBannerShow = false;
        if (adView != null) {
            Log.d("Banner_Hide Call", "Banner_Hide Call 1");
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the banner like Banner_Hide but leaves m_bIsBannerShow unchanged; fnBuyADS uses it
     * when ads are bought.
     */
    public void Banner_InVisible() {
        if (adView != null) {
            Log.d("Banner_Hide Call", "Banner_Hide Call 2");
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Records the visible request and sets the view VISIBLE; before loadBannerAd has run, only the
     * flag changes, and loadBannerAd applies it.
     */
    public void Banner_Visible() {
        m_bIsBannerShow = true;
        if (adView != null) {
            Log.d("Banner_Hide Call", "Banner_Visible Call 1");
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before any load or show, since every loader reads m_Activity for its context and ad
     * unit strings. Loads wait for the initialization callback, so a show called before that finds
     * null fields and starts a load of its own.
     */
    public void Init_Ads(final Activity activity, boolean bannerHidden) {
        m_Activity = activity;
        m_StaticActivity = activity;
        m_bIsBannerShow = !bannerHidden;
        MainAppActivity = (AppActivity) activity;
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                loadmInterstitialAd();
                loadmInterstitial_ResumeAd();
                loadRewardedVideoAd();
                loadBannerAd();
            }
        });
    }

    /**
     * Starts a fresh rewarded load whether or not an ad is already held; on success the new ad
     * replaces mRewardedAd.
     */
    public void Reset_Reward_video() {
        Log.d("OpenBiddingTest", "Reset_Reward_video 1.");
        loadRewardedVideoAd();
    }

    /**
     * Shows the held rewarded ad. When none is ready it starts a load and returns, so the caller
     * must try again later. The full-screen callback is attached here on each show; dismissal and
     * a failed show both clear the field and reload.
     */
    public void Show_Admob_Reward() {
        Log.d("OpenBiddingTest", "Show_Admob_Reward 1.");

        if (mRewardedAd == null) {
            Log.d("AdAllMakes", "The rewarded interstitial ad wasn't ready yet.");

            loadRewardedVideoAd();
            return;
        }

        mRewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        mRewardedAd = null;
                        Log.d("AdAllMakes", "onAdDismissedFullScreenContent");

                        loadRewardedVideoAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d("AdAllMakes", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        mRewardedAd = null;
                        loadRewardedVideoAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("AdAllMakes", "onAdShowedFullScreenContent");
                    }
                });

        SpecialsBridge.rewardedAdShow(mRewardedAd, m_Activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Handle the reward.
                Log.d("AdAllMakes", "The user earned the reward.");
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();

                mRewardedAd = null;

                // RewardTypeCall is native, so it is queued to run on the GL surface view's thread
                // rather than the thread that delivers this callback. 1 is the only type this
                // class passes.
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {

                        RewardTypeCall(1);

                    }
                });

            }
        });
    }

    /**
     * Shows the main interstitial through SpecialsBridge if one is ready. Otherwise it starts a
     * load and shows nothing, leaving the loaded ad for the next call.
     */
    public void Show_Admob_noReward() {

        if (mInterstitialAd != null) {
            SpecialsBridge.interstitialAdShow(mInterstitialAd,m_Activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

            loadmInterstitialAd();
        }

    }

    /**
     * Same as Show_Admob_noReward, but for the resume interstitial slot and its loader.
     */
    public void Show_Admob_noReward_Resume() {

        if (mInterstitialAdResume != null) {
            SpecialsBridge.interstitialAdShow(mInterstitialAdResume,m_Activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

            loadmInterstitial_ResumeAd();
        }

    }

    public void ShowVangle_NoReward() {
    }

    public void ShowVangle_Reward() {
    }

    public void createAndLoadRewardedAd() {
    }

    /**
     * true hides the banner with Banner_InVisible, keeping m_bIsBannerShow as it was; false shows
     * it with Banner_Visible, which sets that flag. Before loadBannerAd has created the view,
     * neither path changes visibility; loadBannerAd applies both flags.
     */
    public void fnBuyADS(boolean isBuyADS) {
        Log.d("AD", "### fnBuyADS ###");
        m_isBuyADS = isBuyADS;
        Log.d("AD", "### fnBuyADS " + isBuyADS + " ###");
        if (!m_isBuyADS) {
            Banner_Visible();
            return;
        }
        Banner_InVisible();
    }

    /**
     * Implemented in native code and called from the Runnable that Show_Admob_Reward queues, with
     * type 1.
     */
    public static native void RewardTypeCall(int type);

}
