/*
 * Sets a view's background to a GradientDrawable built from colour strings, with the corner radius
 * and stroke width given in dp and converted to pixels. A null view or a null colour array leaves
 * the background unchanged.
 */
package com.mbridge.msdk.video.dynview.image.gradient;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.mbridge.msdk.foundation.tools.ScreenUtils2;

import app.trace.TraceLogger;

public final class GradientBgHelper {
    public static void applyGradient(View view, float strokeSize, float radius, String strokeColor, String[] gradientColors, GradientDrawable.Orientation orientation) {
        TraceLogger.mark("vkmgbc2_1693364401566");
        if (view != null && gradientColors != null) {
            int[] colors = new int[gradientColors.length];
            for (int i = 0; i < gradientColors.length; i++) {
                // Color.parseColor throws on a string it cannot parse, and nothing here catches
                // it, so one bad colour aborts the whole call.
                colors[i] = Color.parseColor(gradientColors[i]);
            }
            GradientDrawable g = new GradientDrawable(orientation, colors);
            g.setCornerRadius(ScreenUtils2.dip2px(view.getContext(), radius));
            g.setStroke(ScreenUtils2.dip2px(view.getContext(), strokeSize), Color.parseColor(strokeColor));
            view.setBackground(g);
        }
        TraceLogger.mark("vkmgbc2_1693364401566");
    }
}
