/*
 * Builds a simpler ad screen. The ad view goes in first, then up to two corner widgets, a close
 * button, a countdown and a full-size overlay, each drawn above the earlier ones, before the frame
 * is mounted in a given parent or as the activity's content.
 */
package com.applovin.impl.adview.activity.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.AdOverlay;
import com.applovin.impl.adview.AdWidget;
import com.applovin.impl.adview.CountdownView;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.ad.AdData;
import com.applovin.impl.sdk.settings.SettingKeys;
import com.applovin.sdk.AppLovinSdkUtils;

import app.trace.TraceLogger;

public class SimpleAdLayout extends BaseAdLayout
{
    public SimpleAdLayout(final AdData ad, final Activity activity, final SdkCore sdk) {
        super(ad, activity, sdk);
    }

    @Override
    public void detachView(final View view) {
        TraceLogger.info("wartrc2_1693364402387");
        super.detachView(view);
        TraceLogger.info("wartrc2_1693364402387");
    }

    @Override
    public void attachAdView(final AdWidget adWidget) {
        super.attachAdView(adWidget);
        TraceLogger.trace("reidza0_1693364402387");
    }

    public void attachSimpleAds(final ImageView imageView, final AdWidget adWidget, final AdWidget adWidget2, final CountdownView countdownView, final AdOverlay view, final AppLovinAdView appLovinAdView, final ViewGroup viewGroup) {
        TraceLogger.info("yfrsyc2_1693364402387");
        TraceLogger.warn("gnljnd3_1693364402387");
        this.container.addView(appLovinAdView);
        if (adWidget != null) {
            // The first widget follows the skip side and the second the close side; both use the
            // same ad position, so when both sides match they share a corner and the second draws
            // over the first.
            final int gravity = 48 | (this.ad.isSkipOnLeft() ? 3 : 5);
            this.attachAdViewAt(this.ad.getAdPosition(), gravity, adWidget);
        }
        if (adWidget2 != null) {
            final int gravity2 = 48 | (this.ad.isCloseOnLeft() ? 3 : 5);
            this.attachAdViewAt(this.ad.getAdPosition(), gravity2, adWidget2);
        }
        if (imageView != null) {
            // The close button is a dp-sized square converted to pixels, placed at the configured
            // gravity with an equal configured margin on every side.
            final int dpToPx = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.get(SettingKeys.CLOSE_BUTTON_SIZE).intValue());
            final FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(dpToPx, dpToPx, this.sdk.get(SettingKeys.CLOSE_BUTTON_POSITION).intValue());
            final int dpToPx2 = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.get(SettingKeys.CLOSE_BUTTON_MARGIN).intValue());
            closeButtonParams.setMargins(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
            this.container.addView(imageView, closeButtonParams);
        }
        if (countdownView != null) {
            this.container.addView(countdownView, this.fullScreenParams);
        }
        if (view != null) {
            // Full size like the other overlays, but with plain params that carry no gravity.
            this.container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        }
        // Mounts once: into the given parent, or as the activity's content when none is given.
        if (viewGroup != null) {
            viewGroup.addView(this.container);
            return;
        }
        this.activity.setContentView(this.container);
    }
}
