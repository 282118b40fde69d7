// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net;

/** Hands a request's progress and cancellation to its listener. */
public interface ResponseDelivery {
    void postProgress(Request<?> request, long total, long done);

    void postCancel(Request<?> request);
}
