// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.video.dynview.listener;

import android.view.View;

/** Told of the view bound from a template, or why none could be. */
public interface ViewCallback {
    void onSuccess(View view);

    void onFailure(String reason);
}
