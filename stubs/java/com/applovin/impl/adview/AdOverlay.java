// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.adview;

import android.content.Context;
import android.widget.FrameLayout;

/** A full-size layer drawn over the ad. */
public class AdOverlay extends FrameLayout {
    public AdOverlay(Context context) {
        super(context);
    }
}
