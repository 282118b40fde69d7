/*
 * Builds a two-part slanted background for a view from the images of the first two campaigns in a
 * DynViewConfig. draw looks up each image in a map keyed by the MD5 of its URL and hands both
 * bitmaps to drawBackground. drawBackground blurs them on a TaskExecutor pool thread and posts the
 * finished SlantedShapeDrawable back to the view. The shared instance keeps the view in a field.
 * Once release clears that field, a result that has not yet been applied is dropped.
 */
package com.mbridge.msdk.video.dynview.image.choice;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.executor.TaskExecutor;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.video.dynview.DynViewConfig;
import com.mbridge.msdk.video.dynview.image.BlurBitmapHelper;
import com.mbridge.msdk.video.dynview.shape.SlantedShapeDrawable;

import java.util.List;
import java.util.Map;

import app.trace.TraceLogger;

public class ChoiceOneBgDrawer {
    private static volatile ChoiceOneBgDrawer instance;
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    private View view;

    private ChoiceOneBgDrawer() {
    }

    public static ChoiceOneBgDrawer getInstance() {
        ChoiceOneBgDrawer resultMap;
        try {
            if (instance == null) {
                synchronized (ChoiceOneBgDrawer.class) {
                    if (instance == null) {
                        instance = new ChoiceOneBgDrawer();
                    }
                }
            }
            resultMap = instance;
        } finally {
            TraceLogger.note("vvykod3_1693364401674");
        }
        return resultMap;
    }

    /**
     * Returns without drawing when view, config or the map is null, or when the map or the
     * campaign list has fewer than two entries.
     */
    public final void draw(Map<String, Bitmap> resultMap, DynViewConfig config, View view) {
        if (view == null || config == null || resultMap == null || resultMap.size() == 0) {
            TraceLogger.mark("vlannc2_1693364401674");
            TraceLogger.record("jekfib1_1693364401674");
        } else if (resultMap.size() < 2) {
            TraceLogger.mark("vlannc2_1693364401674");
            TraceLogger.record("jekfib1_1693364401674");
        } else if (config.getCampaigns() == null) {
            TraceLogger.mark("vlannc2_1693364401674");
            TraceLogger.record("jekfib1_1693364401674");
        } else if (config.getCampaigns().size() < 2) {
            TraceLogger.mark("vlannc2_1693364401674");
            TraceLogger.record("jekfib1_1693364401674");
        } else {
            // Stored so that the background tasks can check it later, and so that a later draw or
            // release replaces or clears it.
            this.view = view;
            int orientation = config.getRows();
            float cornerRadius = config.getCornerRadius();
            float aspectRatio = config.getAspectRatio();
            try {
                List<CampaignEx> campaigns = config.getCampaigns();
                // A null campaign gives an empty key, which the isEmpty check below skips, so that
                // image counts as missing.
                String firstUrl = campaigns.get(0) != null ? SameMD5.getMD5(campaigns.get(0).getImageUrl()) : "";
                String secondUrl = campaigns.get(1) != null ? SameMD5.getMD5(campaigns.get(1).getImageUrl()) : "";
                Bitmap firstBitmap2 = null;
                if (!TextUtils.isEmpty(firstUrl) && resultMap.containsKey(firstUrl)) {
                    firstBitmap2 = resultMap.get(firstUrl);
                }
                Bitmap secondBitmap2 = null;
                if (!TextUtils.isEmpty(secondUrl) && resultMap.containsKey(secondUrl)) {
                    secondBitmap2 = resultMap.get(secondUrl);
                }
                // Both bitmaps must be present and not recycled. Otherwise nothing is drawn and
                // nothing is logged.
                if (firstBitmap2 != null && !firstBitmap2.isRecycled() && secondBitmap2 != null && !secondBitmap2.isRecycled()) {
                    drawBackground(orientation, cornerRadius, aspectRatio, firstBitmap2, secondBitmap2);
                }
            } catch (Exception e) {
                LogUtil.debug("ChoiceOneDrawBitBg", e.getMessage());
            }
            TraceLogger.mark("vlannc2_1693364401674");
            TraceLogger.record("jekfib1_1693364401674");
        }
    }

    /**
     * The lock covers only the scheduling of the task. The blurring runs later on a pool thread,
     * outside the lock.
     */
    private synchronized void drawBackground(final int orientation, final float width, final float height, final Bitmap bitmap, final Bitmap bitmap2) {
        try {
            // The view is captured now, so the post reaches the view passed to this draw even if
            // the field changes while blurring is in progress.
            final View target = ChoiceOneBgDrawer.this.view;
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    try {
                        // A failed blur returns null here instead of throwing, so the builder can
                        // get null bitmaps.
                        final Bitmap firstBlurBitmap = BlurBitmapHelper.getInstance().blur(bitmap, 0);
                        Bitmap secondBlurBitmap = BlurBitmapHelper.getInstance().blur(bitmap2, 1);
                        final SlantedShapeDrawable.Builder builder = SlantedShapeDrawable.builder();
                        builder.setOrientation(orientation).setTopBitmap(firstBlurBitmap).setBottomBitmap(secondBlurBitmap);
                        // for orientation 2 the larger value is always used as width
                        if (orientation != 2) {
                            builder.setWidth(width).setHeight(height);
                        } else if (width > height) {
                            builder.setWidth(width).setHeight(height);
                        } else {
                            builder.setWidth(height).setHeight(width);
                        }
                        // The field is checked twice, here on the pool thread and again on the UI
                        // thread, so a release() at either point stops the background from being
                        // set.
                        if (ChoiceOneBgDrawer.this.view != null && target != null) {
                            target.post(new Runnable() {
                                @Override
                                public final void run() {
                                    if (ChoiceOneBgDrawer.this.view == null || builder.build() == null) {
                                        TraceLogger.note("feqwyd3_1693364401754");
                                    } else {
                                        target.setBackground(builder.build());
                                        TraceLogger.note("feqwyd3_1693364401754");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogUtil.debug("ChoiceOneDrawBitBg", e.getMessage());
                    }
                    TraceLogger.trace("qksdqa0_1693364401907");
                    TraceLogger.note("xtohod3_1693364401907");
                }
            };
            // Exceptions from submitting the task are logged, but exceptions inside the task are
            // caught and logged within run.
            TaskExecutor.getThreadPool().execute(task);
        } catch (Exception e) {
            LogUtil.log("ChoiceOneDrawBitBg", e.getMessage());
        }
        TraceLogger.note("qpbeod3_1693364401674");
    }

    /**
     * After this, any posted update finds the view field null and skips setBackground.
     */
    public final void release() {
        if (this.view != null) {
            this.view = null;
        }
        if (this.firstBitmap != null && !this.firstBitmap.isRecycled()) {
            this.firstBitmap.recycle();
            this.firstBitmap = null;
        }
        if (this.secondBitmap != null && !this.secondBitmap.isRecycled()) {
            this.secondBitmap.recycle();
            this.secondBitmap = null;
        }
    }

    /**
     * Gives read access to the stored view, which is null before any successful draw and after
     * release.
     */
    public static View getView(ChoiceOneBgDrawer choiceOneBgDrawer) {
        return choiceOneBgDrawer.view;
    }
}
