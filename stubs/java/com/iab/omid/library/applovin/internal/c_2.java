// Stand-in for an internal of the OMID library that the AppLovin SDK bundles (com.iab.omid.library.applovin); no
// served artifact holds it. Only the members that the in-tree walking.async fragments call.
package com.iab.omid.library.applovin.internal;

import com.iab.omid.library.applovin.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** The registry of the ad sessions that are open. */
public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final ArrayList<a_2> sessions = new ArrayList<>();

    public static c_2 c() {
        return INSTANCE;
    }

    public void a(a_2 session) {
        sessions.add(session);
    }

    public void b(a_2 session) {
        sessions.remove(session);
    }

    public Collection<a_2> b() {
        return Collections.unmodifiableCollection(sessions);
    }
}
