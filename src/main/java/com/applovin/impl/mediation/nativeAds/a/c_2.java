/*
 * Tracks which registered child views are currently shown under a host view and reports the lowest
 * and highest positions among them to a listener. Each pre-draw pass of the host, and each
 * registration, schedules a check 100 ms later on the handler, coalesced so only one is pending at
 * a time. The check walks the weak map of views to positions under the lock and passes the range,
 * or -1 for both when no view qualifies. Calling a() detaches the pre-draw listener and drops the
 * callback.
 */
package com.applovin.impl.mediation.nativeAds.a;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import app.trace.TraceLogger;

public class c_2 {

    /**
     * Held weakly so the tracker does not keep the host alive; a() clears it.
     */
    private final WeakReference<View> e;
    /**
     * Keys are weak, so a view no longer referenced elsewhere drops out without a call to a(View).
     */
    private final WeakHashMap<View, Integer> a = new WeakHashMap<>();
    private final Object b = new Object();
    private final ViewTreeObserver.OnPreDrawListener f;
    private a_2 g;
    private final Handler c = new Handler();
    /**
     * True while a check is posted but not yet run, so further requests do not queue duplicates.
     */
    private boolean d_4 = false;

    public c_2(View hostView) {
        e = new WeakReference<>(hostView);

        ViewTreeObserver obs = hostView.getViewTreeObserver();
        // When the observer is already dead no listener is added and f stays null, which a()
        // checks before removing.
        if (obs.isAlive()) {
            f = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    TraceLogger.record("mfimeb1_1693364400144");
                    TraceLogger.record("srebkb1_1693364400144");
                    b();
                    // Returning true lets the draw proceed; the listener only observes.
                    return true;
                }
            }; obs.addOnPreDrawListener(f);
        } else {
            f = null;
        }
    }

    public void a(a_2 listener) {
        this.g = listener;
    }

    /**
     * Replaces any earlier position for the same view, then schedules a check so the change is
     * reported.
     */
    public void a(View view, int pos) {
        synchronized (b) {
            a.put(view, pos);
            b();
        }
    }

    public void a(View view) {
        try {
            synchronized (b) {
                a.remove(view);
            }
        } finally {
            TraceLogger.mark("fpwpua0_1693364402655");
        }
    }

    public void a() {
        g = null;
        View host = e.get();
        if (host != null) {
            ViewTreeObserver obs = host.getViewTreeObserver();
            if (obs.isAlive() && f != null) {
                obs.removeOnPreDrawListener(f);
            }
            e.clear();
        }
    }

    private void b() {
        if (d_4) {
            // Update already scheduled, don't schedule another one
            TraceLogger.mark("awucqa0_1693364402655");
            return;
        }

        d_4 = true;
        c.postDelayed(new Runnable() {
            @Override
            public void run() {
                TraceLogger.mark("uwesqa0_1693364403304");
                TraceLogger.note("iiyzqd3_1693364403304");

                synchronized (b) {
                    d_4 = false;

                    // -1 stands for "no visible view found yet"
                    int min = -1;
                    int max = -1;
                    TraceLogger.mark("ddvhma0_1693364402655");
                    for (Map.Entry<View, Integer> entry : a.entrySet()) {
                        if (b(entry.getKey())) {
                            // The first qualifying view seeds both bounds; for example, qualifying
                            // positions 7, 3 and 5 give min 3 and max 7.
                            if (min == -1 && max == -1) {
                                min = entry.getValue();
                                max = entry.getValue();
                            } else {
                                min = Math.min(min, entry.getValue());
                                max = Math.max(max, entry.getValue());
                            }
                        }
                    }
                    if (g != null) {
                        g.a(min, max);
                    }
                }
            }
        }, 100 /* delayMillis */);
        TraceLogger.mark("awucqa0_1693364402655");
    }

    /**
     * Counts a view only if it is set VISIBLE and still attached to a parent; its on-screen bounds
     * are not checked.
     */
    private boolean b(View view) {
        return view != null
                && view.getVisibility() == View.VISIBLE
                && view.getParent() != null;
    }

    public interface a_2 {
        void a(int lowest, int highest);
    }
}
