/*
 * Checks that every ad the app asks for ends in failure code 3 and that the app carries on
 * regardless. The first test starts the launcher twice against the API server rule. The first
 * start fetches the public settings; the second start's splash asks for an open ad, reaches
 * HomeActivity, and a back press there shows the quit dialog with its banner. Results are read
 * from the "adsManager" log tag. The second test calls AdsProxy's five load or play methods on a
 * bare Activity and gathers each end code in a map, and the third repeats one native load to see
 * it end the same way twice.
 */
package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;
import app.ads.BannerAdTracker;
import app.ads.NativeAdTracker;
import com.garralor.isolatebase.ads.callback.IInterAdCallBack;
import com.garralor.isolatebase.ads.callback.IOpenAdCallBack;
import com.garralor.isolatebase.ads.callback.IRewardedAdCallBack;
import com.garralor.isolatebase.ads.callback.NativeAdLoadCallback;
import com.solbeno.favread.ads.AdsProxy;
import com.solbeno.favread.home.HomeActivity;
import com.solbeno.favread.home.SureQuitDialog;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The ads at their places in the app, and AdsProxy's five ad kinds, each to its end through the Mobile Ads stand-in, which has no ad to give. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @Test
    public void theSplashAsksForItsOpenAdAndTheQuitDialogForItsBannerEachGoingOnAfterNoFill() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ReadomConfig is a process-wide singleton, so a setting left by an earlier test would
        // otherwise decide whether the first start asks for an open ad.
        com.solbeno.favread.storage.ReadomConfig.INSTANCE.setPublicSetting(new com.solbeno.favread.storage.PublicSetting());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // a new install's first start: no ad settings yet, so no open ad; the server's arrive with the login
        int from = Served.count();
        Launch.start(launcher);
        assertNotNull(Launch.nextStarted(app, Duration.ofSeconds(30)));
        // Served.await only matches requests numbered from `from` on, so a settings call made
        // before this start cannot satisfy it.
        assertNotNull(Served.await(from, "/api/app/public_setting", Duration.ofSeconds(10)));
        // A further second of main-looper time lets the settings response be handled before the
        // second start reads it.
        Launch.run(Duration.ofSeconds(1));

        // the next start's splash asks for the open ad, and goes home on no fill
        ShadowLog.clear();
        // The log was cleared just above, so the ad messages checked at the end belong to this
        // start and the home screen it leads to.
        Launch.start(launcher);
        Intent home = Launch.nextStarted(app, Duration.ofSeconds(10));
        // Arriving at HomeActivity shows that the splash moved on after the open ad's failure
        // instead of waiting for an ad.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity screen = (HomeActivity) Launch.start(home);
        Launch.run(Duration.ofSeconds(2));
        // the quit dialog asks for its banner
        screen.getOnBackPressedDispatcher().onBackPressed();
        Launch.run(Duration.ofSeconds(1));
        // getLatestDialog returns the dialog shown last, which the back press must have opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SureQuitDialog);
        // (the app's ads layer logs each load's end)
        List<String> ads = ShadowLog.getLogsForTag("adsManager").stream().map(l -> l.msg).collect(Collectors.toList());
        // Only prefixes are compared, because the failure's description follows the code and is
        // not fixed.
        assertTrue(ads.toString(), ads.stream().anyMatch(m -> m.startsWith("onOpenAdFailedToLoad, 3, ")));
        assertTrue(ads.toString(), ads.stream().anyMatch(m -> m.startsWith("BannerAd, onAdFailedToLoad")));
    }

    /**
     * The ad unit id handed to every AdsProxy call in the last two tests.
     */
    private static final String UNIT = "ca-app-pub-0000000000000000/0000000000";

    @Test
    public void openBannerNativeInterstitialAndRewardedEachEndInNoFill() throws Exception {
        // the device is online
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the ad settings of a new install (an earlier test's server may have saved its own)
        com.solbeno.favread.storage.ReadomConfig.INSTANCE.setPublicSetting(new com.solbeno.favread.storage.PublicSetting());
        // setup() drives the plain Activity through create, start and resume, giving the loads a
        // live host without any of the app's screens.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // Each kind's callback puts its end here under its own key: 0 on a load, the error code on
        // a failure. A kind that never ends is absent, and one that filled shows 0, so either
        // breaks the map equality at the end.
        Map<String, Integer> ends = new TreeMap<>();

        AdsProxy.INSTANCE.loadOpenAd(act, UNIT, new IOpenAdCallBack() {
            @Override public void onAdShowNotLoaded() { }
            @Override public void onAdLoaded() { ends.put("open", 0); }
            @Override public void onAdFailToLoad(int code, String desc) { ends.put("open", code); }
            @Override public void onAdShowed() { }
            @Override public void onAdFailedToShow(int code, String desc) { }
            @Override public void onAdDismissed() { }
            @Override public void onPaidEvent(int type, com.garralor.isolatebase.ads.bean.CopyAdValue value) { }
        });
        FrameLayout container = new FrameLayout(act);   // the banner's place on a screen
        act.setContentView(container);
        // Each tracker override calls super first, so the tracker's own failure handling still
        // runs before the code is recorded.
        AdsProxy.INSTANCE.loadBannerAd(act, UNIT, new BannerAdTracker("101") {
            @Override public void onAdFailedToLoad(int code, String msg) {
                super.onAdFailedToLoad(code, msg);
                ends.put("banner", code);
            }
        }, container, false, "exit");
        // The native ad has two listeners: the load callback records a fill as 0, and the tracker
        // records a failure's code.
        AdsProxy.INSTANCE.loadNativeAd(act, UNIT, "101", new NativeAdLoadCallback() {
            @Override public void onNativeAdLoaded() { ends.put("native", 0); }
        }, new NativeAdTracker("101") {
            @Override public void onAdFailedToLoad(int code, String msg) {
                super.onAdFailedToLoad(code, msg);
                ends.put("native", code);
            }
        }, "reader");
        AdsProxy.INSTANCE.playInterAd(UNIT, act, new IInterAdCallBack() {
            @Override public void onStartPlay(int loadState, boolean isAdPreLoad) { }
            @Override public void onPlayFailed(int adState, boolean waitLoad) { }
            @Override public void onAdLoaded() { }
            @Override public void onAdFailToLoad(int code, String desc) { ends.put("interstitial", code); }
            @Override public void onAdShowed() { }
            @Override public void onAdFailedToShow(int code, String desc) { }
            @Override public void onAdDismissed() { }
            @Override public void onPaidEvent(int type, com.garralor.isolatebase.ads.bean.CopyAdValue value) { }
        }, true);
        AdsProxy.INSTANCE.playRewardedAd(UNIT, act, new IRewardedAdCallBack() {
            @Override public void onStartPlay(int loadState, boolean isAdPreLoad) { }
            @Override public void onPlayFailed(int adState) { }
            @Override public void onAdLoaded() { }
            @Override public void onAdFailToLoad(int code, String desc) { ends.put("rewarded", code); }
            @Override public void onAdShowed() { }
            @Override public void onAdFailedToShow(int code, String desc) { }
            @Override public void onAdDismissed(boolean earnedReward) { }
            @Override public void onEarnedReward(com.garralor.isolatebase.ads.bean.CopyRewardItem rewardItem) { }
            @Override public String getCustomData(String responseId, Object callbackExtra) { return ""; }
        }, "");
        // Two seconds of main-looper time give all five asynchronous loads time to reach a
        // callback before the map is compared.
        Launch.run(Duration.ofSeconds(2));

        // 3: the Mobile Ads code for no fill
        assertEquals(Map.of("banner", 3, "interstitial", 3, "native", 3, "open", 3, "rewarded", 3), ends);
    }

    @Test
    public void aNativeAdWhoseLoadEndedInNoFillCanBeAskedForAgain() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> ends = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each round gets a new tracker and no load callback, so only failures are recorded; a
            // list keeps both ends in order.
            AdsProxy.INSTANCE.loadNativeAd(act, UNIT, "101", null, new NativeAdTracker("101") {
                @Override public void onAdFailedToLoad(int code, String msg) {
                    super.onAdFailedToLoad(code, msg);
                    ends.add(code);
                }
            }, "reader");
            // Running the looper between rounds lets the first load end before the second is asked
            // for; a second load that was refused or never ended would leave fewer than two
            // entries.
            Launch.run(Duration.ofSeconds(1));
        }
        // each load ends in no fill, the second as the first
        assertEquals(List.of(3, 3), ends);
    }
}
