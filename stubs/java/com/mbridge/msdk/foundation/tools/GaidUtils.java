// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.tools;

/** The device's advertising id; there is no advertising id service here, so it is empty. */
public final class GaidUtils {
    private GaidUtils() {
    }

    public static String getGaid2() {
        return "";
    }
}
