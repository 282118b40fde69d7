/*
 * Owns a black, full-screen FrameLayout that subclasses fill with ad views, and supplies shared
 * helpers to remove a child and to pin an ad widget to a gravity with margins taken from the ad's
 * position data. The container, activity, ad and SDK handle are fixed at construction, so each
 * layout instance builds one view tree.
 */
package com.applovin.impl.adview.activity.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.adview.AdWidget;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.ad.AdData;

import app.trace.TraceLogger;

public abstract class BaseAdLayout
{
    public final Activity activity;
    public final AdData ad;
    /**
     * MATCH_PARENT in both directions, centred (gravity 17), and reused for every full-size child.
     */
    public final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(-1, -1, 17);
    public final SdkCore sdk;
    public final ViewGroup container;

    public BaseAdLayout(final AdData ad, final Activity activity, final SdkCore sdk) {
        this.ad = ad;
        this.sdk = sdk;
        this.activity = activity;
        this.container = new FrameLayout(activity);
        // -16777216 is opaque black (0xFF000000).
        this.container.setBackgroundColor(-16777216);
        this.container.setLayoutParams(this.fullScreenParams);
    }

    public void detachView(final View view) {
        TraceLogger.trace("kxhbra0_1693364402120");
        this.container.removeView(view);
        TraceLogger.trace("kxhbra0_1693364402120");
    }

    public void attachAdView(final AdWidget adWidget) {
        // The parent check keeps an already attached widget from being added a second time, which
        // addView would reject with an exception.
        if (adWidget != null && adWidget.getParent() == null) {
            final int gravity = 48 | (this.ad.isCloseOnLeft() ? 3 : 5);
            this.attachAdViewAt(this.ad.getAdPosition(), gravity, adWidget);
        }
        TraceLogger.info("amgnbc2_1693364402120");
        TraceLogger.debug("wouabb1_1693364402120");
    }

    public void attachAdViewAt(final AdData.Position position, final int gravity, final AdWidget adWidget) {
        TraceLogger.warn("arknsd3_1693364402120");
        adWidget.place(position.width, position.height, position.maxSize, gravity);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidget.getLayoutParams());
        layoutParams.setMargins(position.sideMargin, position.topMargin, position.sideMargin, 0);
        layoutParams.gravity = gravity;
        this.container.addView(adWidget, layoutParams);
    }
}
