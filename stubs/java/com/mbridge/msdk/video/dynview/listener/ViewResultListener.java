// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.video.dynview.listener;

import android.view.View;

import java.util.List;

/** Told of the view built from a template and the views within it that take clicks. */
public interface ViewResultListener {
    void onResult(View view, List<View> clickViews);
}
