/*
 * Single shared dispatcher that sends a view's interaction handling to a ViewInteractionHandler
 * method chosen by the config's template number, passing the result listener through. Only the
 * template-1 path keeps the handler's tracker in the shared tracker field, which stopTracking
 * later stops. Templates with no case answer the listener at once with an empty list.
 */
package com.mbridge.msdk.video.dynview.dispatch;

import android.view.View;

import com.mbridge.msdk.video.dynview.DynViewConfig;
import com.mbridge.msdk.video.dynview.handler.ViewInteractionHandler;
import com.mbridge.msdk.video.dynview.listener.ViewResultListener;
import com.mbridge.msdk.video.dynview.tracking.ViewTracker;

import java.util.ArrayList;
import java.util.Map;

import app.trace.TraceLogger;

public class ViewEventDispatcher {
    private static volatile ViewEventDispatcher instance;
    public ViewTracker tracker;

    private ViewEventDispatcher() {
    }

    public static ViewEventDispatcher getInstance() {
        TraceLogger.record("kmhjic2_1693364401958");
        if (instance == null) {
            synchronized (ViewEventDispatcher.class) {
                if (instance == null) {
                    instance = new ViewEventDispatcher();
                }
            }
        }
        ViewEventDispatcher viewEventDispatcher = instance;
        TraceLogger.record("kmhjic2_1693364401958");
        return viewEventDispatcher;
    }

    /**
     * Stops whichever tracker the latest template-1 dispatch left and does nothing if none has
     * run. The field is not cleared, so a second call stops the same tracker again.
     */
    public final void stopTracking() {
        TraceLogger.log("osachd3_1693364401958");
        ViewTracker viewTracker = this.tracker;
        if (viewTracker != null) {
            viewTracker.stop();
        }
        TraceLogger.log("osachd3_1693364401958");
    }

    public final void dispatch(View view, DynViewConfig dynViewConfig, Map map, ViewResultListener viewResultListener) {
        TraceLogger.log("ojwlod3_1693364401958");
        // Unlike ViewActionRouter.route there is no null check, so a null config throws here;
        // template 3 has no case and reaches the default.
        switch (dynViewConfig.getTemplate()) {
            case 1:
                ViewInteractionHandler viewInteractionHandler = new ViewInteractionHandler();
                viewInteractionHandler.handleTemplate1(dynViewConfig, view, map, viewResultListener);
                // Overwrites any earlier tracker, so stopTracking reaches only the latest one.
                this.tracker = viewInteractionHandler.tracker;
                break;
            case 4:
                new ViewInteractionHandler().handleTemplate4(dynViewConfig, view, viewResultListener);
                break;
            case 5:
                new ViewInteractionHandler().handleTemplate5(dynViewConfig, view, map, viewResultListener);
                break;
            case 102:
            case 202:
            case 302:
            case 802:
            case 904:
                new ViewInteractionHandler().handleSharedTemplate(dynViewConfig, view, map, viewResultListener);
                break;
            default:
                viewResultListener.onResult(view, new ArrayList<>());
                break;
        }
    }
}
