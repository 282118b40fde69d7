/*
 * Assembles the full-screen ad screen by first choosing layout params for the main content from
 * the ad's placement. The content and the ad view are then stacked in an order that depends on the
 * scrim setting. Optional overlay, corner widget, close button, countdown, progress bar, companion
 * image and top overlay follow, each drawn above those added before it. The overlay is sized from
 * the parent or the display and can fade in and out on delayed UI-thread tasks. The frame is then
 * placed in a given parent or made the activity's content, and a later attach call can switch to
 * one view and re-add the controls.
 */
package com.applovin.impl.adview.activity.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.AdOverlay;
import com.applovin.impl.adview.AdWidget;
import com.applovin.impl.adview.CountdownView;
import com.applovin.impl.adview.OverlaySpec;
import com.applovin.impl.adview.OverlayView;
import com.applovin.impl.video.VideoAd;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.ad.AdData;
import com.applovin.impl.sdk.settings.SettingKeys;
import com.applovin.impl.sdk.utils.ScreenUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.ViewAnimator;
import com.applovin.impl.sdk.utils.ViewUtils;
import com.applovin.sdk.AppLovinSdkUtils;

import app.trace.TraceLogger;

public class FullscreenAdLayout extends BaseAdLayout
{
    public FullscreenAdLayout(final AdData ad, final Activity activity, final SdkCore sdk) {
        super(ad, activity, sdk);
    }

    @Override
    public void detachView(final View view) {
        super.detachView(view);
        TraceLogger.warn("izoqyd3_1693364402160");
        TraceLogger.debug("onyrnb1_1693364402160");
    }

    public void attachFullscreenAds(final ImageView imageView, final AdWidget adWidget, final OverlayView overlayView, final CountdownView countdownView, final ProgressBar progressBar, final View view, final AppLovinAdView appLovinAdView, final AdOverlay adOverlay, final ImageView imageView2, final ViewGroup viewGroup) {
        TraceLogger.debug("chbzdb1_1693364402160");
        TraceLogger.warn("cprgvd3_1693364402160");
        // Edge placements take the full width or height and wrap the other side: TOP uses gravity
        // 48, BOTTOM 80, LEFT 3 and RIGHT 5, and any other placement fills the screen.
        FrameLayout.LayoutParams layoutParams;
        if (this.ad.getPlacement() == AdData.Placement.TOP) {
            layoutParams = new FrameLayout.LayoutParams(-1, -2, 48);
        }
        else if (this.ad.getPlacement() == AdData.Placement.BOTTOM) {
            layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);
        }
        else if (this.ad.getPlacement() == AdData.Placement.LEFT) {
            layoutParams = new FrameLayout.LayoutParams(-2, -1, 3);
        }
        else if (this.ad.getPlacement() == AdData.Placement.RIGHT) {
            layoutParams = new FrameLayout.LayoutParams(-2, -1, 5);
        }
        else {
            layoutParams = this.fullScreenParams;
        }
        // With a scrim, the ad view sits at the bottom, a near-black layer covers it and the
        // content is drawn on top. Without one, the content is beneath and the ad view is added
        // above it but left INVISIBLE (4).
        if (this.ad.hasScrim()) {
            appLovinAdView.setLayoutParams(this.fullScreenParams);
            this.container.addView(appLovinAdView);
            // Nearly opaque layer that swallows touches aimed at the ad view beneath it
            final View view2 = new View(this.activity);
            view2.setLayoutParams(this.fullScreenParams);
            view2.setBackgroundColor(Color.argb(254, 0, 0, 0));
            view2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View view, final MotionEvent motionEvent) {
                    TraceLogger.info("okchjc2_1693364401436");
                    TraceLogger.info("okchjc2_1693364401436");
                    return true;
                }
            });
            this.container.addView(view2);
            view.setLayoutParams(layoutParams);
            this.container.addView(view);
        }
        else {
            view.setLayoutParams(layoutParams);
            this.container.addView(view);
            appLovinAdView.setLayoutParams(this.fullScreenParams);
            this.container.addView(appLovinAdView);
            appLovinAdView.setVisibility(4);
        }
        if (overlayView != null) {
            final OverlaySpec overlaySpec = this.ad.getOverlaySpec();
            // Percentages become fractions, so a width of 50 gives 0.5, and on a 1080-pixel-wide
            // parent the overlay is 540 pixels wide.
            final double widthFraction = overlaySpec.getWidthPercent() / 100.0;
            final double heightFraction = overlaySpec.getHeightPercent() / 100.0;
            int x;
            int y;
            // A given parent's current size is used, otherwise the display size; a parent not yet
            // laid out reports 0, which makes the overlay 0 by 0.
            if (viewGroup != null) {
                x = viewGroup.getWidth();
                y = viewGroup.getHeight();
            }
            else {
                final Point displaySize = ScreenUtils.getDisplaySize(this.activity);
                x = displaySize.x;
                y = displaySize.y;
            }
            // The int cast truncates, so 1080 × 0.333 = 359.64 becomes 359.
            final FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams((int)(x * widthFraction), (int)(y * heightFraction), overlaySpec.getGravity());
            final int dpToPx = AppLovinSdkUtils.dpToPx(this.activity, overlaySpec.getMarginDp());
            overlayParams.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
            this.container.addView(overlayView, overlayParams);
            // A positive fade-in delay hides the overlay now and fades it in on the UI thread
            // after the delay; zero or a negative delay leaves it shown at once.
            if (overlaySpec.getFadeInDelaySeconds() > 0.0f) {
                overlayView.setVisibility(4);
                final long secondsToMillisLong = Utils.secondsToMillisLong(overlaySpec.getFadeInDelaySeconds());
                final long fadeInDurationMs = overlaySpec.getFadeInDurationMs();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.debug("cuncqb1_1693364403856");
                        ViewAnimator.fadeIn(overlayView, fadeInDurationMs, null);
                    }
                }, secondsToMillisLong);
            }
            // The fade-out is scheduled independently of the fade-in, so its delay counts from
            // this call, not from the end of the fade-in.
            if (overlaySpec.getFadeOutDelaySeconds() > 0.0f) {
                final long secondsToMillisLong2 = Utils.secondsToMillisLong(overlaySpec.getFadeOutDelaySeconds());
                final long fadeOutDurationMs = overlaySpec.getFadeOutDurationMs();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.debug("brdtwb1_1693364401331");
                        ViewAnimator.fadeOut(overlayView, fadeOutDurationMs, null);
                    }
                }, secondsToMillisLong2);
            }
        }
        if (adWidget != null) {
            // This widget follows the skip side, not the close side used by the other attach
            // paths: top-left when skip is on the left, otherwise top-right.
            final int gravity = 48 | (this.ad.isSkipOnLeft() ? 3 : 5);
            this.attachAdViewAt(this.ad.getAdPosition(), gravity, adWidget);
        }
        if (imageView != null) {
            // The close button is a square of the configured dp size converted to pixels, with the
            // configured gravity and the same margin on all four sides.
            final int dpToPx2 = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.get(SettingKeys.CLOSE_BUTTON_SIZE).intValue());
            final FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(dpToPx2, dpToPx2, this.sdk.get(SettingKeys.CLOSE_BUTTON_POSITION).intValue());
            final int dpToPx3 = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.get(SettingKeys.CLOSE_BUTTON_MARGIN).intValue());
            closeButtonParams.setMargins(dpToPx3, dpToPx3, dpToPx3, dpToPx3);
            this.container.addView(imageView, closeButtonParams);
        }
        if (countdownView != null) {
            this.container.addView(countdownView, this.fullScreenParams);
        }
        if (progressBar != null) {
            // A 20-pixel-high strip spans the full width at the bottom (gravity 80), raised by the
            // configured bottom margin, which is applied as raw pixels.
            final FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(-1, 20, 80);
            progressParams.setMargins(0, 0, 0, this.sdk.get(SettingKeys.PROGRESS_BOTTOM_MARGIN).intValue());
            this.container.addView(progressBar, progressParams);
        }
        // The cast to VideoAd is evaluated only when an image is supplied, because the null check
        // short-circuits first.
        if (imageView2 != null && ((VideoAd)this.ad).hasCompanion()) {
            final int dpToPx4 = AppLovinSdkUtils.dpToPx(this.activity, ((VideoAd)this.ad).getCompanionSize().getWidthDp());
            final int dpToPx5 = AppLovinSdkUtils.dpToPx(this.activity, ((VideoAd)this.ad).getCompanionSize().getHeightDp());
            final int dpToPx6 = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.get(SettingKeys.COMPANION_MARGIN).intValue());
            // The companion is sized from the ad's dp dimensions and pinned bottom-left (83 is
            // BOTTOM | LEFT) with an equal margin all round.
            final FrameLayout.LayoutParams companionParams = new FrameLayout.LayoutParams(dpToPx4, dpToPx5, 83);
            companionParams.setMargins(dpToPx6, dpToPx6, dpToPx6, dpToPx6);
            this.container.addView(imageView2, companionParams);
        }
        if (adOverlay != null) {
            // Added last so it draws above every other child.
            this.container.addView(adOverlay, this.fullScreenParams);
        }
        // The frame is mounted once: a given parent receives it, otherwise it becomes the
        // activity's content view.
        if (viewGroup != null) {
            viewGroup.addView(this.container);
            return;
        }
        this.activity.setContentView(this.container);
    }

    /**
     * Makes the given view VISIBLE (0) and passes it with the container to ViewUtils.showOnly,
     * then adds the corner widget on the close side and an optional full-size overlay on top; the
     * container is not mounted here.
     */
    public void attachWithOverlay(final AdWidget adWidget, final AdOverlay view, final View view2) {
        TraceLogger.info("pyvxtc2_1693364402160");
        TraceLogger.debug("gbhkbb1_1693364402160");
        if (view2 != null) {
            view2.setVisibility(0);
        }
        ViewUtils.showOnly(this.container, view2);
        if (adWidget != null) {
            final int gravity = 48 | (this.ad.isCloseOnLeft() ? 3 : 5);
            this.attachAdViewAt(this.ad.getAdPosition(), gravity, adWidget);
        }
        if (view != null) {
            this.container.addView(view, this.fullScreenParams);
        }
    }
}
