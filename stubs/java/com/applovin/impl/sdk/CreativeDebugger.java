// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * The creative debugger: whether it is on, the report of an ad shown, and sending that report.
 * Ads are taken as objects, since their type is the fragments' own.
 */
public class CreativeDebugger {
    private final boolean enabled;

    public CreativeDebugger(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean c() {
        return enabled;
    }

    /** The report of one displayed ad. */
    public String a(Object displayedAd) {
        return "Ad: " + displayedAd;
    }

    /** The preview of the bid response of an ad; null when it has none. */
    public String b(Object ad) {
        return null;
    }

    /** Sends the report of an ad through a chooser; report marks it as a report of a bad ad. */
    public void a(Object displayedAd, Activity activity, boolean report) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, report ? "Creative Debugger Report" : "Creative Debugger Ad");
        send.putExtra(Intent.EXTRA_TEXT, a(displayedAd));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
