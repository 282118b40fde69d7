// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk;

public final class MBridgeConstans {
    /** Whether the SDK logs what it only traces in a release. */
    public static boolean DEBUG = false;

    private MBridgeConstans() {
    }
}
