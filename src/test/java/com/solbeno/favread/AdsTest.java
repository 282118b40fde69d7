package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** AdsProxy's five ad kinds, each to its end through the Mobile Ads stand-in, which has no ad to give. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String UNIT = "ca-app-pub-0000000000000000/0000000000";

    @Test
    public void openBannerNativeInterstitialAndRewardedEachEndInNoFill() throws Exception {
        // the device is online
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the ad settings of a new install (an earlier test's server may have saved its own)
        com.solbeno.favread.storage.ReadomConfig.INSTANCE.setPublicSetting(new com.solbeno.favread.storage.PublicSetting());
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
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
        AdsProxy.INSTANCE.loadBannerAd(act, UNIT, new BannerAdTracker("101") {
            @Override public void onAdFailedToLoad(int code, String msg) {
                super.onAdFailedToLoad(code, msg);
                ends.put("banner", code);
            }
        }, container, false, "exit");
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
        Launch.run(Duration.ofSeconds(2));

        // 3: the Mobile Ads code for no fill
        assertEquals(Map.of("banner", 3, "interstitial", 3, "native", 3, "open", 3, "rewarded", 3), ends);
    }
}
