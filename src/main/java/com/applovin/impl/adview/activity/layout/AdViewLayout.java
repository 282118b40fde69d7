/*
 * Stacks an ad view, an optional corner widget and an optional full-size overlay into the shared
 * black frame, in that order so each draws above the last, then mounts the frame in a given parent
 * or as the activity's content.
 */
package com.applovin.impl.adview.activity.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.AdOverlay;
import com.applovin.impl.adview.AdWidget;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.ad.AdData;

import app.trace.TraceLogger;

public class AdViewLayout extends BaseAdLayout
{
    public AdViewLayout(final AdData ad, final Activity activity, final SdkCore sdk) {
        super(ad, activity, sdk);
    }

    @Override
    public void detachView(final View view) {
        TraceLogger.debug("botpjb1_1693364402573");
        super.detachView(view);
    }

    @Override
    public void attachAdView(final AdWidget adWidget) {
        TraceLogger.info("mzoujc2_1693364402573");
        super.attachAdView(adWidget);
    }

    public void attachAdViews(final AdWidget adWidget, final AdOverlay view, final AppLovinAdView appLovinAdView, final ViewGroup viewGroup) {
        TraceLogger.debug("gwaoxb1_1693364402573");
        this.container.addView(appLovinAdView);
        if (adWidget != null) {
            // Gravity TOP (48) ORed with LEFT (3) or RIGHT (5) puts the widget top-left when the
            // close control is set on the left, otherwise top-right.
            final int gravity = 48 | (this.ad.isCloseOnLeft() ? 3 : 5);
            this.attachAdViewAt(this.ad.getAdPosition(), gravity, adWidget);
        }
        if (view != null) {
            this.container.addView(view, this.fullScreenParams);
        }
        if (viewGroup != null) {
            viewGroup.addView(this.container);
            return;
        }
        this.activity.setContentView(this.container);
    }
}
