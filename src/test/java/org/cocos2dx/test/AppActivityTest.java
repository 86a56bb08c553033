/*
 * Robolectric tests that start AppActivity and read what its wrappers did from records kept by the
 * SDK classes and the game bridge, and from Robolectric's logs, views, alarms and notifications.
 * start drives the activity through its lifecycle and drains the main looper, so callbacks posted
 * during startup have run before a test looks. Static records are cleared before each test, and
 * the paid-billing and failing-load switches are reset after it, so state does not leak between
 * tests in one JVM.
 */
package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.billingclient.api.PaidBilling;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxFullscreenAd;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.b_2;
import com.singular.sdk.c_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.AdAllMakes;
import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.PivotIAP;
import org.cocos2dx.game.Game;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Kept so that a test can change the configuration of the same activity after start.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity app;

    @Before
    public void clear() {
        Game.calls.clear();
        b_2.adRevenue.clear();
        b_2.purchases.clear();
        FirebaseAnalytics.events.clear();
    }

    @After
    public void reset() {
        // Runs in @After so that a test failing midway still leaves billing unpaid with nothing
        // owned, and MAX loads succeeding.
        PaidBilling.set(false);
        MaxFullscreenAd.failLoads = false;
    }

    private AppActivity start() {
        // setup drives create, start and resume and makes the activity visible; the idle that
        // follows runs the billing and ad callbacks posted to the main looper.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        app = controller.get();
        idle();
        return app;
    }

    private static void idle() {
        // Runs only tasks due by the current clock; delayed tasks such as retries need idleFor to
        // advance time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logs(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) count++;
        }
        return count;
    }

    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private <T extends View> T view(Class<T> type) {
        List<T> found = views(app.getWindow().getDecorView(), type, new ArrayList<>());
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void startCreatesAndStartsEveryWrapper() {
        start();
        int products = 0;
        // Only calls starting with sendIapInfo[ are counted, so other game calls made at startup
        // do not change the total.
        for (String call : Game.calls) if (call.startsWith("sendIapInfo[")) products++;
        assertEquals(21, products);
        // The price text comes from formattedPrice in the billing client, $0.99, which no test
        // here changes.
        assertTrue(Game.calls.stream().anyMatch(call -> call.startsWith("sendIapInfo[") && call.endsWith(".smallpack, SmallPack, $0.99]")));
        assertEquals(1, logs("MAX", "load max-interstitial-unit"));
        assertEquals(1, logs("MAX", "load max-rewarded-unit"));
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(item -> item.msg.endsWith("requestInAppReview (org.cocos2dx.cpp)")));
        assertEquals("singular-api-key", b_2.apiKey);
        assertEquals("singular-secret", b_2.secret);
        assertNotNull(view(AdView.class));
    }

    @Test
    public void rotationKeepsTheStartedActivity() {
        start();
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotation goes through configurationChange; assertSame shows the activity was kept rather
        // than recreated, and an unchanged count of 21 shows the products were not queried again.
        controller.configurationChange(landscape);
        idle();
        assertSame(app, controller.get());
        assertEquals(21, Game.calls.stream().filter(call -> call.startsWith("sendIapInfo[")).count());
    }

    @Test
    public void admobInterstitialsShowReloadAndReportRevenue() {
        start();
        app.InGameAds.Show_Admob_noReward();
        idle();
        // One show followed by a second load means the interstitial reloads after being shown; its
        // revenue of 1.0 is reported under AdMob.
        assertEquals(1, logs("MobileAds", "show admob-interstitial-unit"));
        assertEquals(2, logs("MobileAds", "load admob-interstitial-unit"));
        c_2 revenue = b_2.adRevenue.get(0);
        assertEquals("AdMob", revenue.network);
        assertEquals(1.0, revenue.revenue, 0);
        assertEquals("admob-interstitial-unit", revenue.adUnitId);

        app.InGameAds.Show_Admob_noReward_Resume();
        idle();
        assertEquals(1, logs("MobileAds", "show admob-interstitial-resume-unit"));
        assertEquals(2, logs("MobileAds", "load admob-interstitial-resume-unit"));
        assertEquals("admob-interstitial-resume-unit", b_2.adRevenue.get(1).adUnitId);
    }

    @Test
    public void admobRewardReachesTheGameAndSingular() {
        start();
        app.InGameAds.Show_Admob_Reward();
        idle();
        assertTrue(Game.calls.contains("AdAllMakes.RewardTypeCall[1]"));
        assertEquals("admob-rewarded-unit", b_2.adRevenue.get(0).adUnitId);
        assertEquals(1.0, b_2.adRevenue.get(0).revenue, 0);
        int loads = logs("MobileAds", "load admob-rewarded-unit");
        // Reset_Reward_video starts a load at once: the count rises by one without idling.
        app.InGameAds.Reset_Reward_video();
        assertEquals(loads + 1, logs("MobileAds", "load admob-rewarded-unit"));
    }

    @Test
    public void admobRewardBeforeAnyLoadShowsNothingAndLoads() {
        start();
        // A fresh wrapper is used so that Show_Admob_Reward comes before any rewarded ad has
        // loaded.
        AdAllMakes ads = new AdAllMakes();
        ads.Init_Ads(app, true);
        int loads = logs("MobileAds", "load admob-rewarded-unit");
        ads.Show_Admob_Reward();
        idle();
        // loads is counted from after Init_Ads, so both extra loads happen during the show call
        // and the idle after it.
        assertEquals(loads + 1 + 1, logs("MobileAds", "load admob-rewarded-unit"));
        assertEquals(0, logs("MobileAds", "show admob-rewarded-unit"));
        assertFalse(Game.calls.contains("AdAllMakes.RewardTypeCall[1]"));
    }

    @Test
    public void admobBannerAtTheBottomShowsHidesAndIsBought() {
        start();
        AdView banner = view(AdView.class);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The banner is anchored to the bottom of its RelativeLayout parent and stays hidden after
        // start.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.GONE, banner.getVisibility());
        app.InGameAds.Banner_Visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        app.InGameAds.Banner_Hide();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(app.InGameAds.m_bIsBannerShow);
        app.InGameAds.Banner_Visible();
        // Buying hides the banner but leaves m_bIsBannerShow true, so fnBuyADS(false) shows it
        // again without another Banner_Visible.
        app.InGameAds.fnBuyADS(true);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(app.InGameAds.m_bIsBannerShow);
        app.InGameAds.fnBuyADS(false);
        assertEquals(View.VISIBLE, banner.getVisibility());

        AdAllMakes early = new AdAllMakes();
        early.Init_Ads(app, true);
        // Banner_Visible is called right after Init_Ads, before the looper runs; get(1) is this
        // second wrapper's banner, later in the depth-first order.
        early.Banner_Visible();
        idle();
        assertEquals(View.VISIBLE, views(app.getWindow().getDecorView(), AdView.class, new ArrayList<>()).get(1).getVisibility());
    }

    @Test
    public void maxBannerShowsOnLoadAndHides() {
        start();
        MaxAdView banner = view(MaxAdView.class);
        // Unlike the AdMob banner, the MAX banner is already visible after start without any call.
        assertEquals(View.VISIBLE, banner.getVisibility());
        app.InGameMaxAds.Banner_Hide();
        assertEquals(View.GONE, banner.getVisibility());
        app.InGameMaxAds.Banner_Visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        app.InGameMaxAds.Banner_InVisible();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void maxInterstitialAndRewardedShowAndRewardTheGame() {
        start();
        app.InGameMaxAds.Show_Admob_noReward();
        idle();
        assertEquals(1, logs("MAX", "show max-interstitial-unit"));
        assertEquals(2, logs("MAX", "load max-interstitial-unit"));
        app.InGameMaxAds.Show_Admob_Reward();
        idle();
        assertEquals(1, logs("MAX", "show max-rewarded-unit"));
        assertTrue(Game.calls.contains("MaxADRewardVideoAd.RewardTypeCall[1]"));
        // The last entry is the one from the rewarded show: AppLovin, the rewarded unit and 0.5.
        c_2 revenue = b_2.adRevenue.get(b_2.adRevenue.size() - 1);
        assertEquals("AppLovin", revenue.network);
        assertEquals("max-rewarded-unit", revenue.adUnitId);
        assertEquals(0.5, revenue.revenue, 0);
    }

    @Test
    public void maxLoadFailureRetriesAfterTheBackoff() {
        // Set before start so that the very first loads fail.
        MaxFullscreenAd.failLoads = true;
        start();
        assertEquals(1, logs("MAX", "load max-interstitial-unit"));
        // After 1900 ms no retry has run, but by 2100 ms one has, so the retry after a failed load
        // comes between 1.9 and 2.1 seconds; the rewarded unit retries on the same schedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(1, logs("MAX", "load max-interstitial-unit"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, logs("MAX", "load max-interstitial-unit"));
        assertEquals(2, logs("MAX", "load max-rewarded-unit"));
        app.InGameMaxAds.Show_Admob_noReward();
        idle();
        assertEquals(0, logs("MAX", "show max-interstitial-unit"));
    }

    /**
     * Starts the login, takes the intent it launched for a result and feeds the given answer back
     * through onActivityResult; the 100 ms advance lets posts delayed up to that long run.
     */
    private void answerLogin(int resultCode, Intent data) {
        app.InGameFaceBook.fnFacebookLogin();
        Intent login = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.LOGIN", login.getAction());
        shadowOf(app).receiveResult(login, resultCode, data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void facebookLoginCheckCancelAndLogOut() {
        start();
        app.InGameFaceBook.fnFacebookLoginCheck();
        idle();
        assertTrue(Game.calls.contains("FaceBookLoginCheckResult[false, ]"));

        // The user_id extra of the login answer, 1234, becomes the id reported to the game.
        answerLogin(Activity.RESULT_OK, new Intent().putExtra("user_id", "1234"));
        assertTrue(Game.calls.contains("FaceBookLoginResult[true, 1234]"));
        app.InGameFaceBook.fnFacebookLoginCheck();
        idle();
        assertTrue(Game.calls.contains("FaceBookLoginCheckResult[true, 1234]"));

        app.InGameFaceBook.fnFaceBookLogOut();
        // Calls are cleared so that the false results below can only come from after the log-out.
        Game.calls.clear();
        app.InGameFaceBook.fnFacebookLoginCheck();
        // A cancelled login with no data reports false and an empty id, as does the check after
        // log-out.
        answerLogin(Activity.RESULT_CANCELED, null);
        assertTrue(Game.calls.contains("FaceBookLoginCheckResult[false, ]"));
        assertTrue(Game.calls.contains("FaceBookLoginResult[false, ]"));
    }

    @Test
    public void facebookLevelEvent() {
        start();
        // The level string goes out as fb_level in a fb_mobile_level_achieved event.
        app.InGameFaceBook.logAchieveLevelEvent("3");
        Object[] event = AppEventsLogger.events.get(AppEventsLogger.events.size() - 1);
        assertEquals("fb_mobile_level_achieved", event[0]);
        assertEquals("3", ((Bundle) event[1]).getString("fb_level"));
    }

    @Test
    public void flurryAndFirebaseEvents() {
        start();
        // The pair keyed "Empty" is dropped, so only k1 and k3 reach Flurry.
        app.InGameFlurry.fnSendLog("Stage", "k1", "v1", "Empty", "x", "k3", "v3");
        Object[] flurry = FlurryAgent.events.get(FlurryAgent.events.size() - 1);
        assertEquals("Stage", flurry[0]);
        assertEquals(Map.of("k1", "v1", "k3", "v3"), flurry[1]);

        app.InGameAnalytics.AnalyticsSendLog("Shop", "a", "1", "Empty", "2", "c", "3");
        app.InGameAnalytics.FirebaseAnalyticsSendLogInt("Gold", "amount", 5);
        // The type 1 and type 2 calls each log one event, Start and Fail; the type 3 call logs
        // two, Complete_HexaPuzzle and Starscore_HexaPuzzle, giving 6 events together with Shop
        // and Gold.
        app.InGameAnalytics.ProgressionEvent(1, "W1", "5", "cat", 0, 3);
        app.InGameAnalytics.ProgressionEvent(2, "W1", "5", "cat", 0, 3);
        app.InGameAnalytics.ProgressionEvent(3, "W1", "5", "cat", 1, 3);
        List<Object[]> events = FirebaseAnalytics.events;
        assertEquals(6, events.size());
        Bundle shop = (Bundle) events.get(0)[1];
        assertEquals("Shop", events.get(0)[0]);
        assertEquals("1", shop.getString("a"));
        // The bundle holds only a=1: both the "Empty" pair and the c pair are left out.
        assertEquals(1, shop.size());
        assertEquals(5, ((Bundle) events.get(1)[1]).getInt("amount"));
        assertEquals("Start", events.get(2)[0]);
        assertEquals("cat", ((Bundle) events.get(2)[1]).getString("progression03"));
        assertEquals("Fail", events.get(3)[0]);
        assertEquals("Complete_HexaPuzzle", events.get(4)[0]);
        // Complete joins world and stage as W1_5, while Starscore keeps W1 and puts the last
        // argument, 3, in progression02.
        assertEquals("W1_5", ((Bundle) events.get(4)[1]).getString("progression01"));
        assertEquals("Starscore_HexaPuzzle", events.get(5)[0]);
        assertEquals("W1", ((Bundle) events.get(5)[1]).getString("progression01"));
        assertEquals(3, ((Bundle) events.get(5)[1]).getInt("progression02"));
    }

    /**
     * With timeOfDay, the result is the given clock time that many days ahead, so at(3, 12, 40, 0,
     * true) is 12:40:00 three days from today, and a day past the month's end rolls into the next
     * month. Otherwise hours, minutes and seconds are added to now, so at(0, 0, 20, 40, false) is
     * 1240 seconds ahead.
     */
    private static long at(int days, int hours, int minutes, int seconds, boolean timeOfDay) {
        Calendar calendar = Calendar.getInstance();
        if (timeOfDay) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + days, hours, minutes, seconds);
        } else {
            calendar.add(Calendar.SECOND, hours * 3600 + minutes * 60 + seconds);
        }
        return calendar.getTimeInMillis();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(long expected) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Exactly one alarm may be pending, and its trigger may differ by up to 1000 ms, covering
        // time passed between scheduling and computing the expected value.
        assertEquals(expected, alarm.getTriggerAtMs(), 1000);
        return alarm;
    }

    @Test
    public void notificationsScheduleCancelAndPost() {
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Each call for id "3" replaces the pending alarm, which is why alarm() keeps finding
        // exactly one.
        app.InGameNotification.Alarm("Title", "Come back", "3", "date");
        alarm(at(3, 12, 40, 0, true));
        app.InGameNotification.Alarm2("Title", "Come back", "3", "date");
        alarm(at(3, 10, 0, 0, true));
        app.InGameNotification.AlarmOneHourLate("Title", "Come back", "3");
        alarm(at(0, 1, 0, 0, false));
        app.InGameNotification.fnHeartChargeAlarm("Hearts", "Full", "3", 0, 20, 40);
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(at(0, 0, 20, 40, false));

        // Firing the alarm posts a notification under id 3 whose tap opens AppActivity.
        alarms.fireAlarm(alarm);
        idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(3);
        assertEquals("Hearts", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Full", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), open.getComponent().getClassName());

        app.InGameNotification.Alarm("Title", "Come back", "3", "date");
        app.InGameNotification.AlarmCancel("3");
        assertEquals(0, alarms.getScheduledAlarms().size());
        try {
            // A non-numeric id throws NumberFormatException, and no alarm is left pending.
            app.InGameNotification.Alarm("Title", "Come back", "three", "date");
        } catch (NumberFormatException expected) {
            assertNull(alarms.peekNextScheduledAlarm());
            return;
        }
        throw new AssertionError("no NumberFormatException");
    }

    @Test
    public void purchaseUnpaidClosesAndUnknownLaunchesNothing() {
        start();
        Game.calls.clear();
        // Billing is unpaid here, so the flow for the product id ending in .smallpack is answered
        // as cancelled: the game only gets IapClose, and no purchase reaches b_2.
        PivotIAP.BuyItem("SmallPack");
        idle();
        assertTrue(ShadowLog.getLogsForTag("BillingClient").get(0).msg.endsWith(".smallpack"));
        assertEquals(List.of("IapClose[]"), Game.calls);
        assertTrue(b_2.purchases.isEmpty());

        PivotIAP.BuyItem("NoSuchPack");
        idle();
        // An unknown name launches no flow: the only BillingClient log is still the first one.
        assertEquals(1, ShadowLog.getLogsForTag("BillingClient").size());
    }

    @Test
    public void paidPurchasesAreConsumedReportedAndRestored() {
        // A static price in the billing client, changed for this test only and restored in
        // finally; 1990000 micros is 1.99.
        com.android.billingclient.api.c_2.priceMicros = 1990000;
        PaidBilling.set(true);
        try {
            start();
            Game.calls.clear();
            PivotIAP.BuyItem("SmallPack");
            idle();
            assertEquals(List.of("sendBuyItemInfo[SmallPack]", "IapClose[]"), Game.calls);
            assertEquals(0, PaidBilling.owned());
            assertEquals("USD", b_2.purchases.get(0)[0]);
            assertEquals(1.99, (double) b_2.purchases.get(0)[1], 0.0001);

            PivotIAP.BuyItem("noads");
            idle();
            // noads is not consumed and stays owned, so the restore query lists it back to the
            // game.
            assertEquals(1, PaidBilling.owned());
            Game.calls.clear();
            PivotIAP.getRestoreList();
            idle();
            assertEquals(List.of("sendIapInfoRestore[noads]"), Game.calls);
        } finally {
            com.android.billingclient.api.c_2.priceMicros = 990000;
        }
    }
}
