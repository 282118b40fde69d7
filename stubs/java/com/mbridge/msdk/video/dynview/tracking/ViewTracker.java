// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.video.dynview.tracking;

/** Tracks whether a template's view is on screen, until stopped. */
public class ViewTracker {
    private boolean tracking = true;

    public void stop() {
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
