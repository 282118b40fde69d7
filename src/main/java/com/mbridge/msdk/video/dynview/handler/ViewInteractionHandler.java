// Stand-in for an internal of the Mintegral (MBridge) ads SDK, which no registry serves: the template renderer is
// not rebuilt. It sits here beside the in-tree fragments, not in stubs/, because it takes their DynViewConfig.
package com.mbridge.msdk.video.dynview.handler;

import android.view.View;

import com.mbridge.msdk.video.dynview.DynViewConfig;
import com.mbridge.msdk.video.dynview.listener.ViewResultListener;
import com.mbridge.msdk.video.dynview.tracking.ViewTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finds where a template's view takes clicks: here, the whole view. Template 1 is also tracked. */
public class ViewInteractionHandler {
    public ViewTracker tracker;

    private static void answer(View view, ViewResultListener listener) {
        List<View> clickViews = new ArrayList<>();
        if (view != null) {
            clickViews.add(view);
        }
        listener.onResult(view, clickViews);
    }

    public void handleTemplate1(DynViewConfig config, View view, Map map, ViewResultListener listener) {
        tracker = new ViewTracker();
        answer(view, listener);
    }

    public void handleTemplate4(DynViewConfig config, View view, ViewResultListener listener) {
        answer(view, listener);
    }

    public void handleTemplate5(DynViewConfig config, View view, Map map, ViewResultListener listener) {
        answer(view, listener);
    }

    public void handleSharedTemplate(DynViewConfig config, View view, Map map, ViewResultListener listener) {
        answer(view, listener);
    }
}
