// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.adview;

import android.content.Context;
import android.widget.FrameLayout;

/** A button on the ad (close or skip), placed in a corner of the ad's container. */
public class AdWidget extends FrameLayout {
    public AdWidget(Context context) {
        super(context);
    }

    /** Sizes the widget: width and height in pixels, neither above maxSize when that is set. */
    public void place(int width, int height, int maxSize, int gravity) {
        int w = maxSize > 0 ? Math.min(width, maxSize) : width;
        int h = maxSize > 0 ? Math.min(height, maxSize) : height;
        setLayoutParams(new FrameLayout.LayoutParams(w, h, gravity));
    }
}
