// Stand-in for an internal of the Mintegral (MBridge) ads SDK, which no registry serves: the template renderer is
// not rebuilt. It sits here beside the in-tree fragments, not in stubs/, because it takes their DynViewConfig.
package com.mbridge.msdk.video.dynview.animation;

import com.mbridge.msdk.video.dynview.DynViewConfig;
import com.mbridge.msdk.video.dynview.listener.ViewCallback;

import java.util.Map;

/** Binds a template to its content view at once: the callback gets the view, or why there is none. */
public class ViewBinder {
    public ViewBinder(DynViewConfig config, ViewCallback callback, Map<String, Object> params) {
        if (config != null && config.getContentView() != null) {
            callback.onSuccess(config.getContentView());
        } else {
            callback.onFailure("no content view to bind");
        }
    }
}
