// Stand-in for an internal of the OMID library that the AppLovin SDK bundles (com.iab.omid.library.applovin); no
// served artifact holds it. Only the members that the in-tree walking.async fragments call.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.publisher.AdSessionStatePublisher;

/** An ad session: its id, and the publisher that tells the ad's web view of its state. */
public abstract class a_2 {
    public abstract String getAdSessionId();

    public abstract AdSessionStatePublisher getAdSessionStatePublisher();
}
