// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.impl.sdk.d.g_2;

/** The SDK instance: its context, logger, statistics and creative debugger. */
public class p {
    private static Context context;
    private final y logger = new y();
    private final g_2 statistics = new g_2();
    private final CreativeDebugger creativeDebugger;

    public p(Context appContext, boolean creativeDebuggerEnabled) {
        context = appContext.getApplicationContext();
        this.creativeDebugger = new CreativeDebugger(creativeDebuggerEnabled);
    }

    /** The application context of the SDK instance made last. */
    public static Context y() {
        return context;
    }

    public y L() {
        return logger;
    }

    public g_2 P() {
        return statistics;
    }

    public CreativeDebugger af() {
        return creativeDebugger;
    }
}
