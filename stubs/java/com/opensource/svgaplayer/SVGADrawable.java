// Stand-in for the SVGA player's drawable (com.opensource.svgaplayer, SVGAPlayer-Android), which no registry serves.
// The player's renderer is not rebuilt: the drawable keeps the bytes of the loaded .svga file and shows a plain
// placeholder, a filled oval in a colour taken from those bytes (so different files look different), in its
// bounds; playing and stopping only move its frame counter.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final byte[] data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentFrame = 0;
    private boolean playing = false;

    public SVGADrawable(byte[] data) {
        this.data = data;
        // a mid-bright colour from the file's bytes: each channel between 0x40 and 0xBF
        int hash = java.util.Arrays.hashCode(data);
        paint.setColor(0xFF404040 + (hash & 0x007F7F7F));
    }

    /** The size of the loaded file, in bytes. */
    public int getByteCount() {
        return data.length;
    }

    public void stepToFrame(int frame) {
        currentFrame = frame;
        playing = true;
        invalidateSelf();
    }

    public void stop() {
        playing = false;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
