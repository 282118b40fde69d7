// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAdSize;

/** The zone an ad was served for, and the size of its ads (null when the zone has none). */
public final class AdZone {
    private final AppLovinAdSize size;

    public AdZone(AppLovinAdSize size) {
        this.size = size;
    }

    public AppLovinAdSize b() {
        return size;
    }
}
