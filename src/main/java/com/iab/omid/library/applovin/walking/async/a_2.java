/*
 * Abstract base for session publish tasks: keeps its own copy of the target session ids, the
 * context JSON object and a timestamp for subclasses.
 */
package com.iab.omid.library.applovin.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b_2
{
    public final HashSet<String> c;
    public final JSONObject d_4;
    public final long e;

    public a_2(b_2.b_3 dataProvider, HashSet<String> sessionsToPublish, JSONObject sessionContext, long sessionTime)
    {
        super(dataProvider);
        c = new HashSet<String>(sessionsToPublish);
        d_4 = sessionContext;
        e = sessionTime;
    }
}
