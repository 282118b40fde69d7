/*
 * Single shared router that picks a ViewActionHandler method from the config's template number and
 * applies it to a view. Each route call creates a new handler. The handler gets different
 * arguments per template: the map for 1, the config for 3, and both for 4 and the shared group.
 */
package com.mbridge.msdk.video.dynview.dispatch;

import android.view.View;

import com.mbridge.msdk.video.dynview.DynViewConfig;
import com.mbridge.msdk.video.dynview.handler.ViewActionHandler;

import java.util.Map;

import app.trace.TraceLogger;

public class ViewActionRouter {
    private static volatile ViewActionRouter instance;

    private ViewActionRouter() {
    }

    /**
     * Double-checked locking on the volatile field creates the instance once even when threads
     * race to the first call.
     */
    public static ViewActionRouter getInstance() {
        TraceLogger.mark("uikwua0_1693364401859");
        if (instance == null) {
            synchronized (ViewActionRouter.class) {
                if (instance == null) {
                    instance = new ViewActionRouter();
                }
            }
        }
        ViewActionRouter viewActionRouter = instance;
        TraceLogger.mark("uikwua0_1693364401859");
        return viewActionRouter;
    }

    public final void route(View view, DynViewConfig dynViewConfig, Map<String, Object> map) {
        TraceLogger.record("gcqhyc2_1693364401859");
        TraceLogger.mark("czgyra0_1693364401859");
        // A null config returns without acting; unknown template numbers such as 0 or 2 reach the
        // default branch and also do nothing.
        if (dynViewConfig == null) {
            return;
        }
        switch (dynViewConfig.getTemplate()) {
            case 1:
                new ViewActionHandler().applyTemplate1(view, map);
                return;
            case 3:
                new ViewActionHandler().applyTemplate3(view, dynViewConfig);
                return;
            case 4:
                new ViewActionHandler().applyTemplate4(view, dynViewConfig, map);
                return;
            case 5:
                // Template 5 only creates the handler; no action is applied.
                new ViewActionHandler();
                return;
            case 102:
            case 202:
            case 302:
            case 802:
            case 904:
                new ViewActionHandler().applySharedTemplate(view, dynViewConfig, map);
                return;
            default:
                return;
        }
    }
}
