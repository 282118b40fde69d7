/*
 * Copies each frame of a float animator onto one view's horizontal and vertical scale, so the view
 * grows or shrinks uniformly about its pivot.
 */
package com.mbridge.msdk.video.dynview.animation;

import android.animation.ValueAnimator;
import android.view.View;

import app.trace.TraceLogger;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public ScaleUpdateListener(ViewAnimHelper viewAnimHelper, View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Float values; an integer animator would fail this cast on the
        // first frame.
        this.view.setScaleX(((Float) valueAnimator.getAnimatedValue()).floatValue());
        this.view.setScaleY(((Float) valueAnimator.getAnimatedValue()).floatValue());
        TraceLogger.mark("gdavsa0_1693364402075");
    }
}
