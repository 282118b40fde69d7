/*
 * Produces blurred copies of bitmaps through one lazily created shared instance, using
 * RenderScript's intrinsic blur at radius 18 and writing into a new bitmap of the input's size. On
 * API levels below 17 it returns a 100x100 solid placeholder instead, red when type is 1 and white
 * otherwise. If a blur step throws, the RenderScript context is destroyed and null is returned.
 */
package com.mbridge.msdk.video.dynview.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;

import app.trace.TraceLogger;

public class BlurBitmapHelper {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    private static volatile BlurBitmapHelper instance;

    public static BlurBitmapHelper getInstance() {
        BlurBitmapHelper resultMap;
        try {
            if (instance == null) {
                synchronized (BlurBitmapHelper.class) {
                    // The second null check under the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if (instance == null) {
                        instance = new BlurBitmapHelper();
                    }
                }
            }
            resultMap = instance;
        } finally {
            TraceLogger.trace("utlfja0_1693364401660");
            TraceLogger.trace("jhedla0_1693364401660");
        }
        return resultMap;
    }

    /**
     * Returns a blurred ARGB_8888 copy the same size as image, or null if any step throws,
     * RenderScript errors included. type only picks the placeholder colour.
     */
    public final Bitmap blur(Bitmap image, int type) {
        Bitmap outputBitmap;
        RenderScript rs = null;
        try {
            // ScriptIntrinsicBlur is available from API 17, so older devices take the placeholder
            // branch.
            if (Build.VERSION.SDK_INT >= 17) {
                // ARGB_8888 matches the four 8-bit channels of Element.U8_4 that the script and
                // allocations use.
                outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                rs = RenderScript.create(SdkController.getInstance().getContext());
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation allIn = Allocation.createFromBitmap(rs, image);
                Allocation allOut = Allocation.createFromBitmap(rs, outputBitmap);
                // The intrinsic accepts radii up to 25, so 18 gives a strong blur within that
                // range.
                blurScript.setRadius(18f);
                blurScript.setInput(allIn);
                blurScript.forEach(allOut);
                // The output allocation only holds the result until it is copied back into
                // outputBitmap, the bitmap that is returned.
                allOut.copyTo(outputBitmap);
                rs.destroy();
            } else {
                // RenderScript blur is unavailable here, so a solid placeholder is used
                outputBitmap = createSolidBitmap(type);
            }
        } catch (Throwable e) {
            // rs is still null when the failure came before RenderScript.create, for example a
            // null image failing at getWidth.
            if (rs != null) {
                rs.destroy();
            }
            TraceLogger.mark("rhhjlc2_1693364401660");
            return null;
        }
        TraceLogger.mark("rhhjlc2_1693364401660");
        return outputBitmap;
    }

    /**
     * The size is fixed at 100x100 whatever the input size is, and a failed createBitmap is
     * swallowed, so this can return null.
     */
    private static Bitmap createSolidBitmap(int type) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_4444);
            if (type == 1) {
                bitmap.eraseColor(Color.parseColor("#FF0000"));
            } else {
                bitmap.eraseColor(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        TraceLogger.record("otjobb1_1693364401660");
        return bitmap;
    }
}
