/*
 * Writes each integer frame of an animator into one view's layout width and hands the params back
 * to the view, so each frame is laid out at the new width.
 */
package com.mbridge.msdk.video.dynview.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.trace.TraceLogger;

public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public WidthUpdateListener(ViewAnimHelper viewAnimHelper, View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TraceLogger.trace("rbpeod3_1693364401989");
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.width = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Setting the params again, rather than only changing the field, makes the view request a
        // new layout pass.
        this.view.setLayoutParams(layoutParams);
        TraceLogger.trace("rbpeod3_1693364401989");
    }
}
