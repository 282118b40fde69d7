// Stand-in for an internal of the OMID library that the AppLovin SDK bundles (com.iab.omid.library.applovin); no
// served artifact holds it. Only the members that the in-tree walking.async fragments call.
package com.iab.omid.library.applovin.publisher;

/** Tells an ad session's web view of the session's state, as JSON with the time it was taken at. */
public abstract class AdSessionStatePublisher {
    public abstract void a(String stateJson, long timestamp);

    public abstract void b(String stateJson, long timestamp);
}
