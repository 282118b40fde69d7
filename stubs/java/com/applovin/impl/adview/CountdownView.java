// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

/** The countdown shown until the ad can be closed. */
public class CountdownView extends View {
    public CountdownView(Context context) {
        super(context);
    }
}
