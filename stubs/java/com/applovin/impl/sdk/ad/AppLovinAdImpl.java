// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.AppLovinAdBase;

/** An ad served by the SDK itself, for one zone. */
public abstract class AppLovinAdImpl extends AppLovinAdBase {
    public abstract AdZone getAdZone();
}
