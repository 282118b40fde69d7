// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves: offers are not rebuilt here, so a placement
// never has content. Only the members that app/adunit and app/support call.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A named place in the app where an offer may show. No offer service is here: every request finds no content. */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    /** What asked for this placement. */
    public String f;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRequestFailure(TJPlacement.this, "No content available for placement " + name);
                }
            }
        });
    }
}
