// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.mediation.a;

import com.applovin.mediation.MaxAdFormat;

/** An ad of another network, served through mediation. */
public abstract class a_2 {
    public abstract MaxAdFormat getFormat();

    public abstract String getNetworkName();
}
