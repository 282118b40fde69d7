/*
 * Provides one process-wide holder for a map of softly referenced views and a bind entry point
 * that hands a config and callback to a new ViewBinder.
 */
package com.mbridge.msdk.video.dynview;

import android.view.View;

import com.mbridge.msdk.video.dynview.animation.ViewBinder;
import com.mbridge.msdk.video.dynview.listener.ViewCallback;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import app.trace.TraceLogger;

public class ViewCache {
    private static volatile ViewCache instance;
    /**
     * Soft references let the collector clear a view under memory pressure, so get() on a stored
     * entry can return null.
     */
    public Map<String, SoftReference<View>> cache = new HashMap();

    private ViewCache() {
    }

    public static ViewCache getInstance() {
        if (instance == null) {
            synchronized (ViewCache.class) {
                if (instance == null) {
                    instance = new ViewCache();
                }
            }
        }
        ViewCache viewCache = instance;
        TraceLogger.mark("ealrsa0_1693364401315");
        return viewCache;
    }

    public final void bind(DynViewConfig dynViewConfig, ViewCallback viewCallback) {
        TraceLogger.note("ehvzkb1_1693364401316");
        new ViewBinder(dynViewConfig, viewCallback, new HashMap());
        TraceLogger.note("ehvzkb1_1693364401316");
    }
}
