// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

/** Holds the application context the SDK was started with. */
public final class SdkController {
    private static final SdkController INSTANCE = new SdkController();
    private Context context;

    public static SdkController getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
