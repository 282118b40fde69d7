// Stand-in for an internal of the Mintegral (MBridge) ads SDK, which no registry serves: the template renderer is
// not rebuilt. It sits here beside the in-tree fragments, not in stubs/, because it takes their DynViewConfig.
package com.mbridge.msdk.video.dynview.handler;

import android.view.View;

import com.mbridge.msdk.video.dynview.DynViewConfig;

import java.util.Map;

/** Applies a template's look to the view built for it; the view keeps its built look here. */
public class ViewActionHandler {
    public void applyTemplate1(View view, Map<String, Object> params) {
        view.setVisibility(View.VISIBLE);
    }

    public void applyTemplate3(View view, DynViewConfig config) {
        view.setVisibility(View.VISIBLE);
    }

    public void applyTemplate4(View view, DynViewConfig config, Map<String, Object> params) {
        view.setVisibility(View.VISIBLE);
    }

    public void applySharedTemplate(View view, DynViewConfig config, Map<String, Object> params) {
        view.setVisibility(View.VISIBLE);
    }
}
