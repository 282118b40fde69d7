// Stand-in for the SVGA player's view (com.opensource.svgaplayer.SVGAImageView, SVGAPlayer-Android), which no registry
// serves. It is an ImageView that shows an SVGADrawable; stepping to a frame restarts the placeholder the drawable shows.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean mAutoPlay = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether a newly set animation plays at once. */
    public boolean getMAutoPlay() {
        return mAutoPlay;
    }

    public void setMAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /** Shows the given frame of the current animation, and plays on from it when andPlay is set. */
    public void stepToFrame(int frame, boolean andPlay) {
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).stepToFrame(frame);
            if (!andPlay) {
                ((SVGADrawable) drawable).stop();
            }
        }
    }
}
