// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves: offers are not rebuilt here, so a placement
// never has content. Only the members that app/adunit and app/support call.
package com.tapjoy;

/** Told how a placement's request for content goes. */
public interface TJPlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, String error);

    void onContentReady(TJPlacement placement);
}
